/*
 * Each test builds MainActivity under Robolectric, drives it by clicks or through ModeScreen, and
 * asserts on views, dialogs, started activities or the finishing state. Tests that set the premium
 * licence rely on the After method to clear it, since the purchase flag is shared between tests.
 */
package casio.calculator.modes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.android.vending.billing.InAppBillingService;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.main.Keys;
import com.solriria.calc.casio.business.main.MainActivity;
import com.solriria.calc.casio.business.settings.SettingsActivity;
import com.soltavik.common.license.LicenseStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import casio.theme.pages.ThemeHelper;

/**
 * Faults of the keypad and the main screen, each through MainActivity: the settings reset, the
 * saved theme, the Back key (mode editor, exit question), premium menu entries, the ClassWiz OPTN
 * key and the angle Arg gives.
 */
@RunWith(RobolectricTestRunner.class)
public class KeypadFaultsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void unpaid() {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    @Test
    public void resetInTheSettingsLeavesTheCalculatorWorking() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings button only records the intent to start SettingsActivity; the test takes it
        // from the shadow and builds that activity itself, with page 1 added.
        main.findViewById(R.id.btn_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                intent.putExtra("extra_page", 1)).setup().get();
        ModeScreen.idle();
        ViewPager pager = settings.findViewById(R.id.view_pager);
        // instantiateItem returns the fragment of page 1, whose preference screen holds the reset
        // entry, found by its title.
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) pager.getAdapter().instantiateItem(pager, 1);
        Keys.byTitle(page.getPreferenceScreen(), "Reset settings").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ModeScreen.idle();
        // The confirmed reset is checked through the result code the settings screen sets,
        // compared with a fixed value.
        assertEquals(31201, shadowOf(settings).getResultCode());

        // After the reset the main screen must still calculate: 2, ×, 3 and = are pressed, and the
        // output's content description is polled until it reads 6, as evaluation ends in the
        // background.
        for (int key : new int[]{R.id.btn_two, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals}) {
            main.findViewById(key).performClick();
        }
        ModeScreen.waitFor(() -> "6".contentEquals(main.findViewById(R.id.display_output).getContentDescription()));
    }

    @Test
    public void theSavedThemeColoursTheCalculatorAndAProThemeNeedsTheLicence() throws Exception {
        // The theme is saved before start(), so the newly built screen reads it.
        ThemeHelper.saveTheme(context, "Black");
        assertEquals(0xFF000000, background(start()));

        // without the licence a pro theme gives the default theme (Shade of grey)
        ThemeHelper.saveTheme(context, "Amoled");
        assertEquals(0xFF303030, background(start()));
    }

    /** The main screen in a new process: the theme list is read afresh. */
    private static MainActivity start() throws Exception {
        // The theme list is held in a static field; setting it to null by reflection makes the
        // next activity load it again, as a new process would.
        Field themes = ThemeHelper.class.getDeclaredField("themes");
        themes.setAccessible(true);
        themes.set(null, null);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int background(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The root view's background must be a ColorDrawable; its colour is compared as an ARGB
        // int.
        return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void backLeavesTheStatEditorThenAsksBeforeExitUnlessPremium() {
        ModeScreen screen = new ModeScreen(R.string.mode_statistical_title);
        // SHIFT 1 and DATA open the statistics editor, shown as flipper child 1, and a value is
        // entered into its first cell.
        screen.shift(R.id.btn_one);
        screen.menu("DATA", screen.activity.getString(R.string.stat_data));
        ViewFlipper flipper = screen.activity.findViewById(R.id.view_flipper);
        assertEquals(1, flipper.getDisplayedChild());
        screen.enter(0, 0, 5);

        // The first Back only returns the flipper to the calculator (child 0) and shows no exit
        // question.
        screen.activity.onBackPressed();
        ModeScreen.idle();
        assertEquals(0, flipper.getDisplayedChild());
        assertNull(exitQuestion(screen.activity));

        screen.activity.onBackPressed();
        ModeScreen.idle();
        DialogFragment question = exitQuestion(screen.activity);
        // The second Back shows the exit question with an ad container; Cancel closes it and keeps
        // the activity.
        assertNotNull(question.getDialog().findViewById(R.id.container_ad));
        question.getDialog().findViewById(R.id.btn_cancel).performClick();
        ModeScreen.idle();
        assertNull(exitQuestion(screen.activity));
        assertFalse(screen.activity.isFinishing());

        screen.activity.onBackPressed();
        ModeScreen.idle();
        // A third Back shows the question again, and Exit finishes the activity.
        exitQuestion(screen.activity).getDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(screen.activity.isFinishing());

        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        // A fresh activity with the licence set finishes on its first Back, with no question.
        MainActivity premium = Robolectric.buildActivity(MainActivity.class).setup().get();
        premium.onBackPressed();
        ModeScreen.idle();
        assertNull(exitQuestion(premium));
        assertTrue(premium.isFinishing());
    }

    private static DialogFragment exitQuestion(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AdsExitFragment");
    }

    @Test
    public void aPremiumRegressionOffersTheUpgradeUntilPaid() {
        ModeScreen screen = new ModeScreen(R.string.mode_statistical_title);
        screen.shift(R.id.btn_one);
        // Without the licence this regression entry opens a dialog instead of the editor, so the
        // grid has no data; the dialog's positive button starts PremiumActivity.
        screen.menu("DATA", "y=a\u00b7ebx");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(screen.grid().getMatrixData());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ModeScreen.idle();
        assertEquals("com.solriria.calc.casio.business.premium.PremiumActivity",
                shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());

        // With the licence set, the same keys now open the editor instead of the dialog.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        screen.shift(R.id.btn_one);
        screen.menu("DATA", "y=a\u00b7ebx");
        // the editor opens for paired data
        assertEquals(2, screen.grid().getMatrixData().getCols());
    }

    @Test
    public void classWizOptnOpensTheMenuOfTheMode() {
        // The ClassWiz keyboard style is committed before the screen is built, so the keypad is
        // created with that layout.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_keyboard_style),
                        context.getString(R.string.pref_keyboard_classwiz)).commit();
        ModeScreen screen = new ModeScreen(R.string.mode_matrix_title);
        // On this layout btn_calc is the key the test treats as OPTN, pressed without SHIFT.
        screen.click(R.id.btn_calc);
        screen.menu("MATH", "Det(matrix)");
        // the MATH group is the matrix menu's own: Det goes into the input
        assertTrue(String.valueOf(screen.activity.findViewById(R.id.display_input).getContentDescription())
                .startsWith("Det"));
    }

    @Test
    public void argIsAnAngleInTheAngleUnit() {
        // In COMPLEX mode, SHIFT CALC and COMPLEX give Arg; its argument is typed with ALPHA and
        // ENG, and the test expects 90 in the angle unit of a fresh screen.
        ModeScreen screen = new ModeScreen(R.string.mode_complex_title);
        screen.shift(R.id.btn_calc);
        screen.menu("COMPLEX", "Arg");
        screen.click(R.id.btn_alpha);
        screen.click(R.id.btn_eng);
        screen.click(R.id.btn_closed_parentheses);
        assertEquals("90", screen.result());
    }
}
