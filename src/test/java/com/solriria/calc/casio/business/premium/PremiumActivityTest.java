/*
 * Opens the premium screen and presses buy. In the test environment the purchase does not
 * complete, which ends in a toast. The app stays neither licensed nor in trial, and the button
 * keeps its label and stays enabled.
 */
package com.solriria.calc.casio.business.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.soltavik.common.license.LicenseManager;
import com.solriria.calc.casio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void purchaseEndsUnpaidAndPremiumStaysLocked() {
        // setup runs the screen to resumed, and idling runs work posted while it started.
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView features = activity.findViewById(R.id.recycler_view);
        // The features list shows five rows.
        assertEquals(5, features.getAdapter().getItemCount());
        Button buy = activity.findViewById(R.id.btn_upgrade);
        assertEquals("Buy premium", buy.getText().toString());

        // The purchase is not completed here, so the screen reports it with a toast rather than
        // unlocking anything.
        buy.performClick();

        assertEquals("The purchase was not completed.", ShadowToast.getTextOfLatestToast());
        // LicenseManager reports both the licence and the trial as inactive afterwards.
        assertFalse(LicenseManager.isLicensed(context));
        assertFalse(LicenseManager.isTrialActive(context));
        assertTrue(buy.isEnabled());
        assertEquals("Buy premium", buy.getText().toString());
    }
}
