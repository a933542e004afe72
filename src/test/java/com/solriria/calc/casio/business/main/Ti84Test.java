/*
 * Runs the main activity in the TI-84 keyboard style. setUp saves that style before each test
 * builds a new activity. The tests check the one-page keypad with its display and presenter
 * fragments, that 2+3×4 gives 14, and that division by zero goes only to an error dialog. They
 * also check that the settings button starts settings for a result on page 7 with request code
 * 1001, and that tapping a result opens the format popup.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import casio.settings.PreferenceStore;
import ti84.ui.CalculatorFragment;
import ti84.ui.Ti84Fragment;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The TI-84 keyboard style: its keypad and display, and what they work out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Ti84Test {
    /**
     * Set anew in setUp before each test.
     */
    private MainActivity activity;
    private Keys keys;

    @Before
    public void setUp() {
        // The keyboard style as the keyboard page of the settings stores it.
        Context context = RuntimeEnvironment.getApplication();
        // The style must be stored before buildActivity, since the activity chooses its keypad and
        // display when it is set up.
        PreferenceStore.getInstance(context).edit().putString(context.getString(R.string.pref_key_keyboard_style),
                context.getString(R.string.pref_keyboard_ti84)).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        keys = new Keys(activity);
    }

    @Test
    public void theTi84StyleShowsItsKeypadAndDisplayAndWorksOutWhatIsTyped() throws Exception {
        // One page of keys, the TI-84 display and its key handler.
        assertNull(activity.findViewById(R.id.btn_secondary_keyboard));
        // The display container holds the TI-84 CalculatorFragment, and the state's presenter is
        // the Ti84Fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof CalculatorFragment);
        assertTrue(activity.getCalculatorState().getPresenter() instanceof Ti84Fragment);
        assertTrue(activity.findViewById(R.id.container_display_home).isShown());

        keys.click(R.id.btn_two, R.id.btn_add, R.id.btn_three, R.id.btn_multiply, R.id.btn_four, R.id.btn_equals);
        keys.waitFor(() -> !keys.output().isEmpty());
        assertEquals("2+3×4", keys.input());
        // 14 rather than 20, because × is worked out before +.
        assertEquals("14", keys.output());
    }

    @Test
    public void anErrorIsShownInTheErrorDialog() throws Exception {
        keys.click(R.id.btn_one, R.id.btn_divied, R.id.btn_zero, R.id.btn_equals);
        // Waits until any dialog has appeared, then takes the latest one.
        keys.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // alertTitle is the AppCompat alert dialog's title view, and message is the platform's
        // message view.
        assertEquals("ERROR", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Math ERROR: Division by zero",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The error shows only in the dialog, not on the result line.
        assertEquals("", keys.output());
    }

    @Test
    public void theSettingsButtonOpensTheTi84Page() {
        keys.click(R.id.btn_setting);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), started.intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so an intent without the page extra fails here rather than
        // passing.
        assertEquals(7, started.intent.getIntExtra(SettingsActivity.EXTRA_PAGE, 0));
        // 1001 is the request code the activity passed when it started settings.
        assertEquals(1001, started.requestCode);
    }

    @Test
    public void aTapOnTheResultShowsItsForms() throws Exception {
        keys.click(R.id.btn_one, R.id.btn_divied, R.id.btn_three, R.id.btn_equals);
        keys.waitFor(() -> !keys.output().isEmpty());
        keys.click(R.id.display_output);
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        // The title is compared with the string resource, not a fixed word, so a change to its
        // wording still passes.
        assertEquals(activity.getString(R.string.title_result_format),
                ((TextView) window.getContentView().findViewById(R.id.txt_title)).getText().toString());
    }
}
