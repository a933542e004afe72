/*
 * Drives STAT mode on the main screen through the ModeScreen helper. editor() opens the data
 * editor and empties the table, the tests type values cell by cell, and calculate() runs a DATA
 * menu calculation and returns the table it shows. Result rows are read by index, so the
 * assertions depend on the table's row order: for one-variable data, row 0 is the mean and row 7
 * is n. After calculate() the data stays in the table, so later menu entries (sums, min/max,
 * regression estimates, distributions) use it. unpaid() clears the premium purchase after each
 * test.
 */
package casio.calculator.modes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.android.vending.billing.InAppBillingService;
import com.solriria.calc.casio.business.R;
import com.soltavik.common.license.LicenseStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import casio.core.array.ArrayExpression;

/**
 * STAT mode from the main screen: the data editor, the statistics and regressions of the STAT menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StatModeTest {
    /**
     * Runs after every test, including one that fails, so the purchase granted in
     * regressionGraphNeedsTheLicence never reaches another test's licence check.
     */
    @After
    public void unpaid() {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    /**
     * STAT mode with its editor open (for one-variable data, or for the regression of the given
     * menu label) on a data table emptied by the editor's delete-all.
     */
    private static ModeScreen editor(String regression) {
        ModeScreen screen = new ModeScreen(R.string.mode_statistical_title);
        // SHIFT with 1 opens the STAT menu. Under DATA, a null regression picks the one-variable
        // editor; otherwise the label picks the regression, e.g. "y=a+bx".
        screen.shift(R.id.btn_one);
        screen.menu("DATA", regression != null ? regression : screen.activity.getString(R.string.stat_data));
        screen.shift(R.id.btn_one);
        // Delete-all runs before any entry, so the table starts empty whatever it held before and
        // the sums cover only the values typed by the test.
        screen.menu(screen.activity.getString(R.string.editor_menu),
                screen.activity.getString(R.string.stat_delete_all));
        return screen;
    }

    /**
     * Follows the same SHIFT 1 and DATA path as editor() but picks a calculation entry by its
     * string resource.
     */
    private static ArrayExpression calculate(ModeScreen screen, int calculation) {
        screen.shift(R.id.btn_one);
        screen.menu("DATA", screen.activity.getString(calculation));
        return screen.shownTable();
    }

    /** The value of a row "name = value" of a result table. */
    private static String value(ArrayExpression table, int row) {
        // Column 2 skips the name and "=" columns, matching the {name,=,value} triples of the
        // read-out checked in oneVariableStatistics.
        return ModeScreen.text(table.getCell(row, 2));
    }

    @Test
    public void oneVariableStatistics() {
        ModeScreen screen = editor(null);
        // Row i gets i+1 in column 0, so the data is x = 1, 2, 3, 4.
        for (int i = 0; i < 4; i++) screen.enter(i, 0, i + 1);
        ArrayExpression table = calculate(screen, R.string.stat_1_variable_calc);
        assertEquals("5/2", value(table, 0)); // mean 2.5
        // Worked: Σx²/n − mean² = 30/4 − 25/4 = 5/4, whose root is √5/2; results stay exact
        // fractions and roots.
        assertEquals("\u221a(5)/2", value(table, 4)); // population standard deviation 1.118...
        assertEquals("4", value(table, 7)); // n
        // the rows as the screen reads them out: their labels, not the engine's text
        String shown = screen.activity.findViewById(R.id.display_input).getContentDescription().toString();
        // The prefix fixes the first three rows in order: mean, Σx = 1+2+3+4 = 10 and Σx² =
        // 1+4+9+16 = 30.
        assertTrue(shown, shown.startsWith("{{mean(X),=,5/2},{\u2211x,=,10},{\u2211x\u00b2,=,30},"));
    }

    /** STAT mode for y=a+bx on (1,2), (2,4), (3,6). */
    private static ModeScreen pairs() {
        ModeScreen screen = editor("y=a+bx");
        // Row i−1 holds x = i in column 0 and y = 2i in column 1, giving the points (1,2), (2,4)
        // and (3,6).
        for (int i = 1; i <= 3; i++) {
            screen.enter(i - 1, 0, i);
            screen.enter(i - 1, 1, 2 * i);
        }
        return screen;
    }

    @Test
    public void linearRegression() {
        ModeScreen screen = pairs();
        ArrayExpression table = calculate(screen, R.string.stat_regression_calc);
        // The points lie exactly on y = 2x, so the intercept a is 0, the slope b is 2 and r is 1;
        // row 0 is not checked.
        assertEquals("0", value(table, 1)); // a
        assertEquals("2", value(table, 2)); // b
        assertEquals("1", value(table, 3)); // r
    }

    @Test
    public void twoVariableStatistics() {
        // Worked: mean x = 6/3 = 2, mean y = 12/3 = 4, Σxy = 2+8+18 = 28 and max(y) = 6, read from
        // rows 0, 8, 15 and 22.
        ArrayExpression table = calculate(pairs(), R.string.stat_2_variable_calc);
        assertEquals("2", value(table, 0)); // mean of x
        assertEquals("4", value(table, 8)); // mean of y
        assertEquals("28", value(table, 15)); // sum of xy
        assertEquals("6", value(table, 22)); // max(y)
    }

    /** A number (unless 0), an entry of a STAT menu and "="; what the result line shows. */
    private static String inExpression(ModeScreen screen, int number, int menu, String entry) {
        // Clear comes first so each check starts on an empty line; a number of 0 types nothing and
        // leaves the menu entry on its own.
        screen.click(R.id.btn_clear);
        if (number != 0) screen.type(number);
        screen.shift(R.id.btn_one);
        screen.menu(screen.activity.getString(menu), entry);
        return screen.result();
    }

    @Test
    public void sumMinMaxAndRegressionInExpressions() {
        ModeScreen screen = pairs();
        calculate(screen, R.string.stat_regression_calc); // leaves the editor
        // ŷ after 4 gives 0 + 2·4 = 8, and x̂ after 4 solves 4 = 0 + 2x, giving 2.
        assertEquals("28", inExpression(screen, 0, R.string.sum_menu, "\u2211xy"));
        assertEquals("6", inExpression(screen, 0, R.string.min_max_menu, "max(y)"));
        assertEquals("8", inExpression(screen, 4, R.string.regression_menu, "y\u0302"));
        assertEquals("2", inExpression(screen, 4, R.string.regression_menu, "x\u0302"));
    }

    @Test
    public void quadraticEstimatesOfX() {
        ModeScreen screen = editor("y=a+bx+cx2");
        // Row i holds x = i and y = i², the points (0,0), (1,1) and (2,4) of y = x².
        for (int i = 0; i < 3; i++) {
            screen.enter(i, 0, i);
            screen.enter(i, 1, i * i);
        }
        calculate(screen, R.string.stat_regression_calc);
        // For y = 4 the two x estimates are the two roots of x² = 4: 2 and −2.
        assertEquals("2", inExpression(screen, 4, R.string.regression_menu, "x\u03021"));
        assertEquals("-2", inExpression(screen, 4, R.string.regression_menu, "x\u03022"));
    }

    @Test
    public void statisticsAndDistributionInExpressions() {
        ModeScreen screen = editor(null);
        for (int i = 0; i < 4; i++) screen.enter(i, 0, i + 1);
        calculate(screen, R.string.stat_1_variable_calc); // leaves the editor
        screen.click(R.id.btn_clear);
        screen.shift(R.id.btn_one);
        // This VARIABLE menu entry gives 5/2, the same value as row 0 of the one-variable table
        // for 1, 2, 3, 4.
        screen.menu(screen.activity.getString(R.string.variable_menu), "\u035ex");
        assertEquals("5/2", screen.result());

        screen.click(R.id.btn_clear);
        screen.shift(R.id.btn_one);
        screen.menu(screen.activity.getString(R.string.distribution_menu), "P(t)");
        screen.type(0);
        // The closing bracket is typed after the argument 0; the test expects P(0) = 1/2.
        screen.click(R.id.btn_closed_parentheses);
        assertEquals("1/2", screen.result());
        // Worked: (4 − 5/2) / (√5/2) = (3/2) · (2/√5) = 3/√5, using the population deviation from
        // oneVariableStatistics.
        assertEquals("3/\u221a(5)", inExpression(screen, 4, R.string.distribution_menu, "\u2192t"));
    }

    @Test
    public void noDataIsAnErrorAndIncompleteRowsAreLeftOut() {
        ModeScreen screen = editor(null);
        // The calculation is asked for right after delete-all, with no data at all.
        screen.shift(R.id.btn_one);
        screen.menu("DATA", screen.activity.getString(R.string.stat_1_variable_calc));
        // the result line is hidden under the editor, which shows the message as a toast
        String empty = screen.activity.getString(R.string.stat_data_empty);
        ModeScreen.waitFor(() -> empty.equals(ShadowToast.getTextOfLatestToast()));

        // Row 0 holds 1 and row 1 holds 4.
        screen.enter(0, 0, 1);
        screen.enter(1, 0, 4);
        String editor = screen.activity.getString(R.string.editor_menu);
        String insert = screen.activity.getString(R.string.stat_insert_a_row);
        // two empty rows go in before the selected row of 4
        screen.shift(R.id.btn_one);
        screen.menu(editor, insert);
        screen.shift(R.id.btn_one);
        screen.menu(editor, insert);
        // The inserted empty rows are left out: the mean is (1+4)/2 = 5/2 and n is 2, not 4.
        ArrayExpression table = calculate(screen, R.string.stat_1_variable_calc);
        assertEquals("5/2", value(table, 0));
        assertEquals("2", value(table, 7));
    }

    @Test
    public void editorDeletesARow() {
        ModeScreen screen = editor(null);
        for (int i = 0; i < 3; i++) screen.enter(i, 0, i + 1);
        ((ViewGroup) ((ViewGroup) screen.grid().getChildAt(1)).getChildAt(1)).getChildAt(0).performClick();
        // Lets the click be handled before the menu acts on the selection.
        ModeScreen.idle();
        screen.shift(R.id.btn_one);
        screen.menu(screen.activity.getString(R.string.editor_menu), screen.activity.getString(R.string.stat_delete_a_row));
        ArrayExpression table = calculate(screen, R.string.stat_1_variable_calc);
        // After the delete, 1 and 3 remain: their mean is 2 and n is 2.
        assertEquals("2", value(table, 0)); // mean of 1 and 3
        assertEquals("2", value(table, 7));
    }

    @Test
    public void frequencyColumnCountsRowsUpToAThousand() {
        // Turns on the frequency column in the default shared preferences file (package name +
        // "_preferences", mode 0). commit() writes synchronously before editor() opens the screen.
        String key = RuntimeEnvironment.getApplication().getString(R.string.key_pref_stat_frequency);
        RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                .edit().putBoolean(key, true).commit();
        ModeScreen screen = editor(null);
        // Row 0 is x = 1 with frequency 3, and row 1 is x = 2, so n = 3+1 = 4 and the mean is (3·1
        // + 1·2)/4 = 5/4.
        screen.enter(0, 0, 1);
        screen.enter(0, 1, 3);
        screen.enter(1, 0, 2); // its frequency is filled in as 1
        ArrayExpression table = calculate(screen, R.string.stat_1_variable_calc);
        assertEquals("5/4", value(table, 0));
        assertEquals("4", value(table, 7));

        screen.shift(R.id.btn_one);
        // Returns to the editor with the data kept, then puts a frequency above a thousand on row
        // 0.
        screen.menu("DATA", screen.activity.getString(R.string.stat_data));
        screen.enter(0, 1, 1001);
        screen.shift(R.id.btn_one);
        screen.menu("DATA", screen.activity.getString(R.string.stat_1_variable_calc));
        // A frequency of 1001 makes the calculation show a syntax error on the output display.
        assertEquals("Syntax ERROR", ModeScreen.text(screen.shown(R.id.display_output)));
    }

    @Test
    public void regressionGraphNeedsTheLicence() throws Exception {
        ModeScreen screen = editor("y=a+bx");
        screen.enter(0, 0, 1);
        screen.enter(0, 1, 2);
        screen.enter(1, 0, 2);
        screen.enter(1, 1, 4);
        String graph = screen.activity.getString(R.string.graph_regression);
        screen.shift(R.id.btn_one);
        // Without the licence, the graph entry opens a dialog first.
        screen.menu("DATA", graph);
        // a premium entry: its upgrade offer leads to the premium screen
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ModeScreen.idle();
        assertEquals("com.solriria.calc.casio.business.premium.PremiumActivity",
                shadowOf(screen.activity).getNextStartedActivity().getComponent().getClassName());

        // With the purchase set, the same entry starts the graph activity instead.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        screen.shift(R.id.btn_one);
        screen.menu("DATA", graph);
        // Waits until an activity start has been recorded before reading it.
        ModeScreen.waitFor(() -> shadowOf(screen.activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("com.solriria.calc.casio.business.graph.GraphActivity", intent.getComponent().getClassName());
        // The intent's first extra is taken as a file path, whatever its key. The file holds XML
        // with both points as doubles and a cartesian element.
        File saved = new File(intent.getExtras().getString(intent.getExtras().keySet().iterator().next()));
        String xml = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("x=\"1.0\" y=\"2.0\"") && xml.contains("x=\"2.0\" y=\"4.0\"")
                && xml.contains("<cartesian"));
    }
}
