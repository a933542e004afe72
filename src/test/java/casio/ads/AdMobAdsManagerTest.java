/*
 * Drives the AdMob ads manager of a built activity: a failed fullscreen request must reach its
 * listener once and leave no ad ready, and with the licence neither a fullscreen ad nor a banner
 * is created.
 */
package casio.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.android.vending.billing.InAppBillingService;
import com.soltavik.common.license.LicenseStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdsManagerTest {
    /**
     * An empty subclass so Robolectric can build a BaseActivity, whose ads manager is the one
     * under test.
     */
    public static class AdScreen extends BaseActivity {
    }

    @After
    public void clear() {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    @Test
    public void fullscreenRequestEndsInFailureAndLicenceGetsNoAds() {
        AdScreen screen = Robolectric.buildActivity(AdScreen.class).setup().get();
        AdsManager manager = screen.getAdsManager();
        assertTrue(manager instanceof AdMobAdsManager);
        // A one-element array, because the anonymous listener can only change a captured final
        // variable through its contents.
        final int[] failures = {0};

        assertTrue(manager.createFullscreenAds2(new AdListenerWrapper() {
            @Override
            public void onAdFailed() {
                failures[0]++;
            }
        }));
        // The failure arrives through the main looper, so it is counted only after the looper has
        // run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, failures[0]);
        assertFalse(manager.isAdsReady());

        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        FrameLayout container = new FrameLayout(screen);
        // Once licensed, both creation calls answer false and the banner's container is hidden.
        assertFalse(manager.createFullscreenAds2(null));
        assertFalse(manager.showBannerIn(container));
        assertEquals(View.GONE, container.getVisibility());
    }
}
