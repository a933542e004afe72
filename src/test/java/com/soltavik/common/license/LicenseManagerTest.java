package com.soltavik.common.license;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.vending.billing.InAppBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The purchase set and the trial flag are static and outlive a test, so both are reset after
     * each one; otherwise the order of the tests would change their outcome.
     */
    @After
    public void clear() {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
        LicenseManager.setTrialActive(null, false);
    }

    @Test
    public void unpaidUntilThePremiumPurchaseIsRecorded() {
        assertFalse(LicenseManager.isLicensed(context));
        assertTrue(LicenseManager.isNotLicensed(context));
        assertFalse(LicenseManager.isTrialActive(context));

        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);

        assertTrue(LicenseManager.isLicensed(context));
        assertTrue(LicenseManager.isTrialActive(context));
    }

    @Test
    public void rewardedTrialUnlocksTrialFeaturesButNotTheLicence() {
        LicenseManager.setTrialActive(null, true);

        assertTrue(LicenseManager.isTrialActive(context));
        assertFalse(LicenseManager.isLicensed(context));
    }
}
