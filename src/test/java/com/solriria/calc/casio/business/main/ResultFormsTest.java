/*
 * Checks how a result can be shown: the two-row format popup, and a Fix setting made in Setup that
 * S⇔D then applies. Every test starts from setUp, which types 1 ÷ 8 = and waits until the result
 * reads 1/8. The Setup test opens settings from the captured intent, picks Fix in the decimal
 * format dialog, and sets its seek bar to 1, which the preview shows as two decimals. It then
 * presses S⇔D twice. Lists are laid out with layOut before rows are read, and rows are read
 * through their content descriptions by shown.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import casio.calculator.mode.BuiltInMode;
import casio.history.store.JsonHistoryStore;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The forms of a result: the format popup, the decimal format dialog and S⇔D. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResultFormsTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own Keys and
     * activity.
     */
    private final Keys keys = new Keys();
    private final MainActivity activity = keys.activity;

    @Before
    public void setUp() throws Exception {
        // btn_divied is the division key, as its id stands.
        keys.click(R.id.btn_one, R.id.btn_divied, R.id.btn_eight, R.id.btn_equals);
        // Waiting until the output is non-empty keeps the assert from reading the line before the
        // result arrives.
        keys.waitFor(() -> !keys.output().isEmpty());
        assertEquals("1/8", keys.output());
    }

    /**
     * Measuring and laying out creates the rows as children; without it getChildAt returns null.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    private static String shown(View row) {
        // Reads the content description rather than the text; String.valueOf turns a null
        // description into "null" instead of throwing.
        return String.valueOf(row.findViewById(R.id.display_output).getContentDescription());
    }

    @Test
    public void tappingTheResultListsItsFractionAndDecimalForms() throws Exception {
        keys.click(R.id.display_output);
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView forms = popup.getContentView().findViewById(R.id.recycler_view);
        // The popup's list gets its adapter later, so it is awaited before the list is laid out.
        keys.waitFor(() -> forms.getAdapter() != null);
        layOut(forms);

        assertEquals(2, forms.getAdapter().getItemCount());
        View fraction = forms.getChildAt(0);
        View decimal = forms.getChildAt(1);
        assertEquals("Fraction", ((TextView) fraction.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("1/8", shown(fraction));
        assertEquals("Decimal", ((TextView) decimal.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("0.125", shown(decimal));
    }

    @Test
    public void fixTwoChosenInSetupRoundsTheDecimalThatSToDShows() throws Exception {
        keys.click(R.id.btn_shift, R.id.btn_modes);
        // The settings intent is only recorded by Robolectric, so it is taken here and built into
        // a real SettingsActivity.
        Intent setup = Shadows.shadowOf(activity).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, setup).setup().get();
        ViewPager pages = settings.findViewById(R.id.view_pager);
        pages.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // instantiateItem hands back the fragment for page 2, the page that holds the decimal
        // format preference.
        PreferenceFragmentCompat format = (PreferenceFragmentCompat) pages.getAdapter().instantiateItem(pages, 2);
        // byTitle finds the preference by this exact title, so a changed title breaks the test.
        Keys.byTitle(format.getPreferenceScreen(), "Decimal format (Norm, Fix, Sci, Eng)").performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("DecimalFormatDialog");
        RecyclerView modes = dialog.getView().findViewById(R.id.recycler_view);
        layOut(modes);
        // Position 1 must be Fix, as the next assert checks.
        View fix = modes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Fix", ((CheckBox) fix.findViewById(R.id.txt_title)).getText().toString());
        fix.findViewById(R.id.txt_title).performClick();
        // The list is laid out again and the holder looked up again, because choosing Fix can
        // rebind the row.
        layOut(modes);
        fix = modes.findViewHolderForAdapterPosition(1).itemView;
        ((SeekBar) fix.findViewById(R.id.seek_bar)).setProgress(1);
        // The preview of the sample number follows the digits.
        assertEquals("1231.12", shown(fix));
        dialog.getView().findViewById(R.id.btn_close).performClick();
        // Closing the dialog and finishing settings leaves the main activity to take the S⇔D
        // presses.
        settings.finish();

        keys.click(R.id.btn_s_to_d);
        // Each S⇔D press is awaited by waiting for the output to change from the form it showed
        // before.
        keys.waitFor(() -> !keys.output().equals("1/8"));
        // 0.125 to two places rounds half up, as a calculator shows it.
        assertEquals("0.13", keys.output());
        keys.click(R.id.btn_s_to_d);
        keys.waitFor(() -> !keys.output().equals("0.13"));
        assertEquals("1/8", keys.output());
        // S⇔D shows the same calculation again, so the history keeps its one entry
        assertEquals(1, new JsonHistoryStore(activity, BuiltInMode.COMPUTE).size());
    }
}
