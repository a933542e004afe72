/*
 * Opens the settings screen, with or without an extra_page index, and checks several things: the
 * nine tabs, the values the list settings store and show, reset, the theme chooser, and the about
 * page. Settings are reset before each test. Preferences are found by title, searched depth-first
 * through nested groups, because their keys are not the app's own keys here. The visible page is
 * taken from the ViewPager's adapter at its current position.
 */
package com.solriria.calc.casio.business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.main.MainActivity;
import com.solriria.calc.casio.business.premium.PremiumActivity;
import com.solriria.calc.casio.business.theme.ThemeActivity;

import casio.engine.config.AngleUnit;
import casio.settings.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings screen as the calculator opens it (CalculatorPresenter.openSettings, the graph and
 * programming screens with "extra_page"). Its pages run behind BasePreferenceFragment's licence
 * check, which fails here and gives every preference a new key.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearSettings() {
        // Clears settings stored by an earlier test, so each test starts from the defaults.
        PreferenceStore.reset(context, true);
    }

    private SettingsActivity open(int page) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // A negative page leaves the extra out, so the screen opens on its default page.
        if (page >= 0) {
            intent.putExtra("extra_page", page);
        }
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent);
        SettingsActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment currentPage(SettingsActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // instantiateItem hands back the fragment the adapter already holds for the current
        // position, so this is the page on screen.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /**
     * Searches the group and its nested groups depth-first, returning the first preference with
     * that title, or null.
     */
    private static Preference byTitle(PreferenceGroup group, String title) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            if (title.equals(String.valueOf(preference.getTitle()))) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = byTitle((PreferenceGroup) preference, title);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void opensOnTheRequestedPageAndStoresChangesUnderTheKeysTheLicenceCheckLeaves() {
        SettingsActivity activity = open(3);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Nine tabs, with Calculation at index 3, the page opened here.
        assertEquals(9, tabs.getTabCount());
        assertEquals("Calculation", String.valueOf(tabs.getTabAt(3).getText()));
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());

        PreferenceFragmentCompat page = (PreferenceFragmentCompat) currentPage(activity);
        // The check renamed the page's preferences: none is found under its own key any more.
        assertNull(page.findPreference(context.getString(R.string.pref_key_angle_unit)));
        ListPreference angle = (ListPreference) byTitle(page.getPreferenceScreen(), "Angle unit");
        assertNotNull(angle);
        // The key the check left is all digits.
        assertTrue(angle.getKey().matches("\\d+"));
        assertEquals("Degree", String.valueOf(angle.getSummary()));

        // callChangeListener is called first, as a user's choice would be, then the value is set;
        // the summary follows the new value.
        assertTrue(angle.callChangeListener("RADIAN"));
        angle.setValue("RADIAN");

        assertEquals("Radian", String.valueOf(angle.getSummary()));
        // RADIAN is stored in the default shared preferences under the renamed key.
        assertEquals("RADIAN", PreferenceManager.getDefaultSharedPreferences(context).getString(angle.getKey(), null));
        // So the calculator, which reads the setting's own key, still uses degrees.
        assertEquals(AngleUnit.DEGREE, new PreferenceStore(context).getAngleUnit());
    }

    /** From the calculator's Settings button: each list on each page, tapped, offers its choices. */
    @Test
    public void everyListSettingOpensItsChoicesAndShowsAndStoresTheOneChosen() {
        // Reached from the main screen's settings button, so the screen gets the intent the
        // calculator starts it with.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_setting).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Only pages 0 to 7 are visited; page 8 is the about page.
        for (int p = 0; p < 8; p++) {
            pager.setCurrentItem(p);
            shadowOf(Looper.getMainLooper()).idle();
            PreferenceGroup screen = ((PreferenceFragmentCompat) currentPage(activity)).getPreferenceScreen();
            for (ListPreference list : lists(screen, new ArrayList<>())) {
                list.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                assertEquals(list.getTitle(), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
                // Picks the entry after the current one, wrapping around. With three entries and
                // the value at index 2, (2 + 1) % 3 gives 0. With the value not found,
                // findIndexOfValue gives -1 and the choice is 0.
                int choice = (list.findIndexOfValue(list.getValue()) + 1) % list.getEntries().length;
                // Clicking the item closes the dialog. It stores the entry value under the list's
                // key and shows the entry as the summary.
                dialog.getListView().performItemClick(null, choice, choice);
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(dialog.isShowing());
                assertEquals(String.valueOf(list.getEntryValues()[choice]),
                        PreferenceManager.getDefaultSharedPreferences(context).getString(list.getKey(), null));
                assertEquals(String.valueOf(list.getEntries()[choice]), String.valueOf(list.getSummary()));
            }
        }
    }

    /** The list settings that can be tapped (the unlicensed app disables the key sound). */
    private static List<ListPreference> lists(PreferenceGroup group, List<ListPreference> found) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            // Disabled lists are skipped, and nested groups add their lists to the same found
            // list.
            if (preference instanceof ListPreference && preference.isEnabled()) found.add((ListPreference) preference);
            if (preference instanceof PreferenceGroup) lists((PreferenceGroup) preference, found);
        }
        return found;
    }

    @Test
    public void resetClearsTheSettingsAndAsksTheCallerToRebuild() {
        // A font is set first so the reset can be seen to clear it.
        new PreferenceStore(context).setFontName("DejaVuSerif.ttf");
        SettingsActivity activity = open(1);
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) currentPage(activity);

        // Reset asks for confirmation. Confirming finishes the screen with result code 31201 and
        // clears the stored font.
        byTitle(page.getPreferenceScreen(), "Reset settings").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(31201, shadowOf(activity).getResultCode());
        assertEquals("", new PreferenceStore(context).getFontName());
    }

    @Test
    public void displayPageStartsTheThemeChooserAndRelaysItsResult() {
        // Opened without a page, on the screen's default page, where the Theme setting is found.
        SettingsActivity activity = open(-1);
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) currentPage(activity);

        byTitle(page.getPreferenceScreen(), "Theme").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), started.getComponent().getClassName());

        // The chooser's result code, 31201, is set as the settings screen's own result.
        shadowOf(activity).receiveResult(started, 31201, null);
        assertEquals(31201, shadowOf(activity).getResultCode());
    }

    @Test
    public void aboutPageShowsTheFreeLicenceAndOpensThePremiumScreen() {
        SettingsActivity activity = open(8);
        View about = currentPage(activity).getView();
        TextView version = about.findViewById(R.id.txt_version);
        // Unlicensed, the version text ends in " Free" and the upgrade box is shown.
        assertTrue(version.getText().toString().endsWith(" Free"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.container_upgrade).getVisibility());

        // The credits button opens a dialog.
        about.findViewById(R.id.btn_credit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Upgrade starts the premium screen and leaves the settings screen open.
        about.findViewById(R.id.btn_upgrade).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
