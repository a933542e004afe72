/*
 * Checks that the remote config returns the in-app defaults both before it is attached to an
 * activity and after the fetch that attach starts has run and failed. It also checks that the
 * suspension flag built on the config stays off.
 */
package casio.remoteconfig.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    @Test
    public void answersTheAppDefaultsBeforeAndAfterTheFailedFetch() {
        ConfigSource config = new RemoteConfigHelper();
        assertEquals("admob", config.getString("casio_ads_network"));
        assertTrue(config.getBoolean("casio_is_show_banner"));

        config.attach(Robolectric.buildActivity(Activity.class).setup().get());
        // Running the queued main-looper tasks lets the fetch's completion reach the helper before
        // the second round of reads.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("admob", config.getString("casio_ads_network"));
        assertTrue(config.getBoolean("casio_is_show_banner"));
        assertFalse(config.getBoolean("casio_show_ads_on_splash_screen"));
        assertFalse(new ConfigValues(config).isAppSuspended());
    }
}
