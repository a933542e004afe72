package casio.ads;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;

import com.soltavik.common.license.LicenseManager;

/**
 * Limits how often fullscreen ads are shown.
 */
public class AdIntervalGate {

    /**
     * 4 * 60 * 1000 = 240000 ms between fullscreen shows.
     */
    private static final long SHOW_INTERVAL_MS = 4 * 60 * 1000; // 4 minutes
    private static final int MIN_INTERVAL_MS = 60000; // 1  minutes
    /**
     * Static and held in memory only, so the interval restarts with the process. A value of 0
     * means never shown, and the first check passes.
     */
    private static long lastShownTime = 0;
    private NoSuchFieldException fieldError;
    protected FilterOutputStream stream;

    static void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    /**
     * Check if ad should be displayed based on interval and premium status.
     */
    public static boolean canShowAds(Context context) {
        if (LicenseManager.isLicensed(context)) {
            return false;
        }
        // Uses the wall clock. If the clock moves backwards, elapsed turns negative and ads stay
        // blocked until the clock catches up.
        long elapsed = System.currentTimeMillis() - lastShownTime;
        return elapsed >= SHOW_INTERVAL_MS;
    }

    /**
     * Reset the timer to allow immediate ad display.
     */
    public static void allowImmediateShow() {
        // Sets the last show exactly one interval back, so elapsed equals SHOW_INTERVAL_MS and the
        // >= check passes at once.
        lastShownTime = System.currentTimeMillis() - SHOW_INTERVAL_MS;
    }

    public static void clearState() {

    }

    public Math createMathResult() {
        return null;
    }

    protected FileOutputStream createStream() {
        return null;
    }

    protected Double getCachedDouble() {
        return null;
    }
}
