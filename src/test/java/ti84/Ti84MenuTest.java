/*
 * Each test starts MainActivity with the TI-84 keyboard style stored in preferences, then drives
 * it by clicking views by id, idling the main looper after every click so that posted work runs
 * before the next step. The menu tests fetch the latest PopupWindow through the application shadow
 * and lay its content out by hand so the pager's lists hold rows. They then look rows up by title.
 * The other tests follow the Intent the activity starts into the settings, graph and programs
 * screens.
 */
package ti84;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.vending.billing.InAppBillingService;
import com.google.android.material.tabs.TabLayout;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.graph.GraphActivity;
import com.solriria.calc.casio.business.main.MainActivity;
import com.solriria.calc.casio.business.programming.ProgrammingActivity;
import com.solriria.calc.casio.business.settings.SettingsActivity;

import casio.core.array.Cell;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph2.GraphDocumentReader;
import casio.settings.PreferenceStore;
import ti84.menu.PopupWindowMenu;

import com.latex.parser.LatexParser;
import com.soltavik.common.license.LicenseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The menus, the settings page, the graph export and the programs of the TI-84 keyboard style, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Ti84MenuTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept beside the activity so a test can drive the lifecycle, as the detail test does with
     * pause and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The style is stored with commit, so it is written before setup builds the activity that
     * reads it.
     */
    @Before
    public void setUp() {
        // The keyboard style as the keyboard page of the settings stores it.
        PreferenceStore.getInstance(context).edit().putString(context.getString(R.string.pref_key_keyboard_style),
                context.getString(R.string.pref_keyboard_ti84)).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The display is read through its content description; a null description counts as empty
     * input.
     */
    private String input() {
        CharSequence text = activity.findViewById(R.id.display_input).getContentDescription();
        return text == null ? "" : text.toString();
    }

    /** SHIFT CALC (OPTN) opens the menu of functions, a tab for each of its groups. */
    private View openMenu() {
        click(R.id.btn_shift, R.id.btn_calc);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window instanceof PopupWindowMenu);
        assertTrue(window.isShowing());
        layout(window.getContentView());
        return window.getContentView();
    }

    /**
     * Measured and laid out by hand at exactly 1080 by 1200 pixels, so that the pager's
     * RecyclerViews bind rows; row() only sees rows that already exist as children.
     */
    private static void layout(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1200);
    }

    /** The row with the given title on the page shown. */
    private static View row(View content, String title) {
        // A ViewPager also keeps neighbouring pages as children, so only the list that isShown is
        // searched; the inner loop condition skips hidden lists at once.
        ViewPager pager = content.findViewById(R.id.view_pager);
        for (int p = 0; p < pager.getChildCount(); p++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(p);
            for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (title.contentEquals(((TextView) row.findViewById(R.id.txt_title)).getText())) return row;
            }
        }
        throw new AssertionError(title + " is not on the page");
    }

    @Test
    public void aMenuItemInsertsItsFunctionAndClosesTheMenu() {
        // Typing 2× first shows that the function goes after existing input, giving "2×Abs(".
        click(R.id.btn_two, R.id.btn_multiply);
        View content = openMenu();
        TabLayout tabs = content.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Functions", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Engineer symbols", String.valueOf(tabs.getTabAt(1).getText()));

        row(content, "Abs").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2×Abs(", input());
        // Inserting an item must also dismiss the popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void anItemsDetailShowsAndTheMenuReopensOnTheLastTab() {
        View content = openMenu();
        ViewPager pager = content.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // After the switch to the second tab the content is laid out again, so that tab's rows
        // exist.
        layout(content);
        // The unit prefix milli stands for 10^-3.
        row(content, "m").findViewById(R.id.btn_info).performClick();
        // Child 1 of the flipper is the detail view and child 0 the list; btn_back returns to the
        // list without touching the input.
        ViewFlipper flipper = content.findViewById(R.id.view_flipper);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals("m", ((TextView) content.findViewById(R.id.txt_detail_title)).getText().toString());
        assertEquals("10^-3", ((TextView) content.findViewById(R.id.txt_detail_description)).getText().toString());
        content.findViewById(R.id.btn_back).performClick();
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals("", input());

        // Leaving the screen closes the menu; it opens again on the tab chosen last.
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Pause then resume stands for leaving the screen and coming back.
        controller.pause().resume();
        assertFalse(first.isShowing());
        View again = openMenu();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void shiftModeOpensTheTi84PageOfTheSettings() {
        click(R.id.btn_shift, R.id.btn_modes);
        // Settings is started for a result; its intent is replayed into a new SettingsActivity so
        // the page that intent selects can be checked.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = settings.findViewById(R.id.view_pager);
        // Index 7 must be both the selected page and the one titled TI-84; its fragment's first
        // preference is the graphing mode, summarised as Function.
        assertEquals(7, pager.getCurrentItem());
        assertEquals("TI-84", String.valueOf(pager.getAdapter().getPageTitle(7)));
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) pager.getAdapter().instantiateItem(pager, 7);
        assertTrue(page instanceof ti84.settings.Ti84Fragment);
        Preference mode = page.getPreferenceScreen().getPreference(0);
        assertEquals("Graphing mode", String.valueOf(mode.getTitle()));
        assertEquals("Function", String.valueOf(mode.getSummary()));
    }

    @Test
    public void theGraphOfY1IsExportedToTheGraphScreen() throws Exception {
        // The variables live in a static store, which the other tests of this run share.
        BaseExpression y1 = BuiltinFunctions.variable("Y1");
        // Y1 is given x+1 so the export has exactly one function to write.
        y1.setValue(new LatexParser().parse("x+1"));
        // The graph key is for premium users, as on the other keypads.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        // The finally block restores Y1 and the purchase state even when an assertion fails, since
        // both are static and shared with later tests.
        try {
            click(R.id.btn_graph);
            Intent started = null;
            // The start does not follow the click at once, so the test polls up to 600 times at 50
            // ms each, about 30 seconds, idling the looper every round so anything posted to it
            // runs.
            for (int i = 0; i < 600 && started == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                started = shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(GraphActivity.class.getName(), started.getComponent().getClassName());
            // The extra key is used exactly as it stands; its value is the path of the exported
            // document, which must be named Ti84.xml.
            File file = new File(started.getStringExtra(
                    "casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE"));
            assertEquals("Ti84.xml", file.getName());
            List<GraphItem> saved = new ArrayList<>();
            // Reading the file back checks that it holds one Cartesian function whose expression
            // is that of Y1.
            new GraphDocumentReader().readFile(saved, file);
            assertEquals(1, saved.size());
            assertEquals("x+1", ((CartesianFunction) saved.get(0)).getExpression());
        } finally {
            // Cell.empty() clears Y1 for the tests that follow in the same run.
            y1.setValue(Cell.empty());
            InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
        }
    }

    @Test
    public void thePrgmKeyOpensThePrograms() {
        // The PRGM key exists only on the TI-84 keypad, so its label also confirms the style from
        // setUp took effect.
        assertEquals("PRGM", ((TextView) activity.findViewById(R.id.btn_ti84_prgm)).getText().toString());
        click(R.id.btn_ti84_prgm);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProgrammingActivity.class.getName(), started.getComponent().getClassName());
    }
}
