/*
 * Checks that the text of the exit dialog, the function catalog and one of its help pages, and the
 * Settings and Help toolbars reaches a contrast of at least 3:1 against its background, once for
 * each of two saved themes. Each pass saves the theme, sets ThemeHelper's static themes field to
 * null by reflection, then builds a new Keys and the screens. assertReadable walks each view tree
 * recursively and carries one background colour down to every child. For buttons it swaps in the
 * theme's colorButtonNormal. contrast blends the text's alpha over that background before
 * comparing luminances.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.InAppBillingService;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.document.DocumentActivity;
import com.solriria.calc.casio.business.settings.SettingsActivity;
import com.soltavik.common.license.LicenseStorage;

import casio.theme.pages.ThemeHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * The text of the exit question, the function catalog with its help pages and the toolbars of
 * Settings and Help stands clearly apart from its background, in the default (dark) theme and in a
 * light one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadabilityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Clears the premium purchase after each test, so a failure thrown between setPurchased(true)
     * and the unpaid() call inside the loop does not leave the purchase set.
     */
    @After
    public void unpaid() {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    @Test
    public void dialogsAndToolbarsShowTheirTextApartFromTheBackground() throws Exception {
        // Every check below runs once per theme, and each assertion message starts with the theme
        // name so the failing pass can be told apart.
        for (String theme : new String[]{"Shade of grey", "White"}) {
            ThemeHelper.saveTheme(context, theme);
            // set(null, null) only works on a static field, and if the field is renamed
            // getDeclaredField throws NoSuchFieldException and the test errors.
            Field themes = ThemeHelper.class.getDeclaredField("themes");
            themes.setAccessible(true);
            themes.set(null, null);
            // A new Keys is made after the theme is saved and the field is cleared, so its
            // activity is built under the theme of this pass.
            Keys keys = new Keys();

            keys.activity.onBackPressed();
            // Running the main looper lets the exit dialog be added before it is looked up by its
            // tag.
            ShadowLooper.idleMainLooper();
            DialogFragment exit = dialog(keys, "AdsExitFragment");
            assertReadable(theme + " exit", exit.getView(), background(exit.getView()));
            // Dismissed so the exit dialog no longer sits over the activity when the catalog
            // dialog opens.
            exit.dismiss();

            InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
            keys.click(R.id.btn_func_list);
            View catalog = dialog(keys, "FunctionsHelpDialog").getView();
            RecyclerView list = catalog.findViewById(R.id.recycler_view);
            // Without layout the RecyclerView has no child rows, so there would be nothing to
            // check and no view holder at position 0.
            Keys.layOut(list);
            assertReadable(theme + " catalog", catalog, background(catalog));
            list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            // The help page opened by the long press is checked against the catalog root's
            // background, not a colour of its own.
            assertReadable(theme + " help page", catalog.findViewById(R.id.scroll_view), background(catalog));
            // Premium ends here, before the Settings and Help screens are built.
            unpaid();

            View settings = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.toolbar);
            View help = Robolectric.buildActivity(DocumentActivity.class,
                    new Intent(context, DocumentActivity.class)).setup().get().findViewById(R.id.toolbar);
            assertReadable(theme + " settings toolbar", settings, background(settings));
            assertReadable(theme + " help toolbar", help, background(help));
        }
    }

    /**
     * Returns null when no fragment has the tag; the cast accepts null.
     */
    private static DialogFragment dialog(Keys keys, String tag) {
        return (DialogFragment) keys.activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Works only when the view's background is a ColorDrawable; any other drawable throws
     * ClassCastException.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Every shown text in the view, buttons on their own colour, has a contrast of at least 3:1. */
    private static void assertReadable(String where, View view, int background) {
        if (view instanceof Button) {
            // If the theme does not define colorButtonNormal, getColor falls back to the
            // background passed in; recycle hands the TypedArray back.
            TypedArray button = view.getContext().obtainStyledAttributes(new int[]{R.attr.colorButtonNormal});
            background = button.getColor(0, background);
            button.recycle();
        }
        // Views with empty text are skipped; the failure message holds the text and the ratio
        // found.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            double contrast = contrast(((TextView) view).getCurrentTextColor(), background);
            assertTrue(where + ": \"" + ((TextView) view).getText() + "\" " + contrast, contrast >= 3);
        }
        // The instanceof test sits in the loop condition, so a view that is not a group runs no
        // iterations, and children inherit the parent's background.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertReadable(where, ((ViewGroup) view).getChildAt(i), background);
        }
    }

    /** The contrast ratio of the text colour, laid over the background, against the background. */
    private static double contrast(int text, int background) {
        // Alpha runs 0 to 1, and each channel is text*alpha + background*(1-alpha), rounded. White
        // at alpha 128 over black gives grey 128, with luminance about 0.216.
        float alpha = Color.alpha(text) / 255f;
        double shown = Color.luminance(Color.rgb(
                Math.round(Color.red(text) * alpha + Color.red(background) * (1 - alpha)),
                Math.round(Color.green(text) * alpha + Color.green(background) * (1 - alpha)),
                Math.round(Color.blue(text) * alpha + Color.blue(background) * (1 - alpha))));
        double behind = Color.luminance(background);
        // The ratio runs from 1 to 21. White on black gives (1+0.05)/(0+0.05) = 21, and the grey
        // 128 above on black gives (0.216+0.05)/0.05 ≈ 5.3, which passes the 3:1 check.
        return (Math.max(shown, behind) + 0.05) / (Math.min(shown, behind) + 0.05);
    }
}
