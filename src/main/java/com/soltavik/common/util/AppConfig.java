package com.soltavik.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.solriria.calc.casio.business.ErrorLogger;
import com.solriria.calc.casio.business.ErrorReporter;

/**
 * The app's logger and build flags. Log calls go to android.util.Log; callers guard the chatty
 * ones with DEBUG, which is off in this build.
 */
public class AppConfig {
    public static final boolean DEBUG = false;
    private static final String TAG = "AppConfig";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object msg, Throwable e) {
        Log.d(tag, String.valueOf(msg), e);
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    /** Ads are removed only by a licence; see LicenseManager. There is no other ad-free switch. */
    public static boolean isAdFree(Context context) {
        return false;
    }

    /** Help popups and hint dialogs are skipped only while the activity is going away. */
    public static boolean shouldSkipHelp(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean shouldSkipDialogs(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static void report(Throwable e, ErrorReporter reporter) {
        reporter.report(e);
    }

    public static void reportException(Throwable e, boolean enabled) {
        if (enabled) report(e, ErrorReporter.INSTANCE);
    }

    /** Click tracking goes to the analytics service, which this build does not have. */
    public static void trackClick(View view) {
        if (DEBUG) log(TAG, "click " + view);
    }
}
