package com.soltavik.common.license;

import android.content.Context;

import com.android.vending.billing.InAppBillingService;

/**
 * Where the app's licence comes from: the premium purchase recorded by the billing service.
 */
public class LicenseStorage {
    /** The product id of the one-time premium upgrade. */
    public static final String PREMIUM_SKU = "premium";

    public static boolean isLicenseValid(Context context) {
        return InAppBillingService.isPurchased(PREMIUM_SKU);
    }

    /** A licence shared by a companion app; no such app or licence server is reachable here. */
    public static boolean isLicensedByOtherApp(Context context) {
        return false;
    }
}
