/*
 * Checks the gate that decides whether a fullscreen ad may be shown: a show inside the interval
 * and a premium licence each make it refuse.
 */
package casio.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.common.license.LicenseStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdIntervalGateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        // The purchase flag outlives a test, so it is cleared after each one to keep the next test
        // unlicensed.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    @Test
    public void secondFullscreenAdInsideTheIntervalIsRefused() {
        // Starts with no interval pending, so the first check passes and only markShown can close
        // the gate.
        AdIntervalGate.allowImmediateShow();
        assertTrue(AdIntervalGate.canShowAds(context));

        AdIntervalGate.markShown();

        assertFalse(AdIntervalGate.canShowAds(context));
    }

    @Test
    public void noAdWhenLicensed() {
        AdIntervalGate.allowImmediateShow();
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);

        assertFalse(AdIntervalGate.canShowAds(context));
    }
}
