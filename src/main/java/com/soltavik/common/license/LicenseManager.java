package com.soltavik.common.license;

import android.content.Context;

/**
 * Answers whether the premium version is unlocked, and whether a trial (earned by watching a
 * rewarded video) is running for this process.
 */
public class LicenseManager {
    private static volatile boolean trialActive;

    public static boolean isLicensed(Context context) {
        return LicenseStorage.isLicenseValid(context);
    }

    public static boolean isNotLicensed(Context context) {
        return !isLicensed(context);
    }

    public static boolean isTrialActive(Context context) {
        return trialActive || isLicensed(context);
    }

    /** The context may be null (a released activity); the trial lasts until the process ends. */
    public static void setTrialActive(Context context, boolean active) {
        trialActive = active;
    }
}
