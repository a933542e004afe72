package com.solriria.calc.casio.business.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.premium.PremiumActivity;

import com.squareup.picasso.PicassoProvider;

import casio.theme.pages.Theme;
import casio.theme.pages.ThemeHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The theme chooser runs behind ThemePagerAdapter's name check, which fails here and cuts the
 * theme list (in place) to the default theme and at most three of the last ones.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startPicasso() {
        // the host creates the manifest's providers at start; this one gives Picasso its context
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opens the chooser on a theme list read afresh, as a new process would. */
    private ThemeActivity openFresh() throws Exception {
        Field themes = ThemeHelper.class.getDeclaredField("themes");
        themes.setAccessible(true);
        themes.set(null, null);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ViewPager pager(ThemeActivity activity) {
        return activity.findViewById(R.id.view_pager);
    }

    @Test
    public void savesAFreeThemeAndRefusesAProOneWithoutLicence() throws Exception {
        ThemeActivity activity = openFresh();
        int pages = pager(activity).getAdapter().getCount();
        assertTrue(pages >= 1 && pages <= 4);
        // The default theme stays first, with the last themes of the list after it.
        assertEquals("Shade of grey", String.valueOf(pager(activity).getAdapter().getPageTitle(0)));
        if (pages > 1) {
            assertEquals(Theme.ThemeModern.getName() + (pages == 4 ? " (Pro)" : ""),
                    String.valueOf(pager(activity).getAdapter().getPageTitle(pages - 1)));
        }

        pager(activity).setCurrentItem(0);
        activity.findViewById(R.id.btn_select).performClick();
        assertEquals("Shade of grey", ThemeHelper.getSavedTheme(context));
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // Only a list cut to four pages reaches the first pro position.
        do {
            activity = openFresh();
        } while (pager(activity).getAdapter().getCount() < 4);
        pager(activity).setCurrentItem(3);
        activity.findViewById(R.id.btn_select).performClick();

        assertEquals("Shade of grey", ThemeHelper.getSavedTheme(context));
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
