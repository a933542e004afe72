/*
 * Robolectric tests that press calculator keys through the Keys helper on MainActivity and then
 * work the catalog dialog, the function menus, the vector, matrix and simplify keys, and the
 * constants and conversion sheets. Tests read the input and output text and compare results with
 * hand-worked values. Premium-only keys are unlocked by setting the purchase flag on
 * InAppBillingService, and the flag is reset after each test. The dialogs and sheets are found by
 * their fragment tags, and their list rows are located by laying out and scrolling to each
 * position in turn.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.InAppBillingService;
import com.solriria.calc.casio.business.R;
import com.soltavik.common.license.LicenseStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The function catalog, the function menus, the vector, matrix and calculus keys, the constants
 * and the conversions, reached from the keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CatalogToolsTest {
    private final Keys keys = new Keys();
    private final MainActivity activity = keys.activity;

    private void equalsAndWait() throws InterruptedException {
        keys.click(R.id.btn_equals);
        // Evaluation finishes after the key press, so the test waits until the output has text.
        keys.waitFor(() -> !keys.output().isEmpty());
    }

    /** The dialog or sheet that the last key opened. */
    private View shown(String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The list's root view is the whole dialog window, from which its other views can be
        // found.
        return ((DialogFragment) fragment).getDialog().findViewById(R.id.recycler_view).getRootView();
    }

    /** The row of a list whose text view with the given id shows the text. */
    private static View row(View root, int textId, String text) {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        Keys.layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // After each scroll the list is laid out again, so the holder for position i exists.
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView view = holder.itemView.findViewById(textId);
            if (text.contentEquals(view.getText())) return holder.itemView;
        }
        // Reaching the end of the list without a match fails the test.
        throw new AssertionError(text + " is not in the list");
    }

    private static String allText(View view) {
        // Collects the text of every text view under the view, depth-first, one per line.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(allText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @After
    public void unpaid() {
        // The purchase state is set through a static call, so it is reset here; otherwise a paid
        // state would carry into the next test.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    @Test
    public void theCatalogInsertsAFunctionThatEvaluatesAndShowsItsHelp() throws Exception {
        // the catalog key is for premium users: unpaid, it offers the upgrade
        keys.click(R.id.btn_func_list);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While unpaid, the catalog key shows a dialog but never adds the catalog fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("FunctionsHelpDialog"));

        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        keys.click(R.id.btn_func_list);
        View dialog = shown("FunctionsHelpDialog");
        // A long click on a name flips the view to child 1, the help page, which shows the call's
        // signature.
        row(dialog, R.id.txt_name, "GCD").findViewById(R.id.txt_name).performLongClick();
        assertEquals(1, ((ViewFlipper) dialog.findViewById(R.id.view_flipper)).getDisplayedChild());
        assertTrue(allText(dialog.findViewById(R.id.scroll_view)).contains("GCD(a, b)"));

        dialog.findViewById(R.id.btn_back).performClick();
        row(dialog, R.id.txt_name, "GCD").findViewById(R.id.txt_name).performClick();
        ShadowLooper.idleMainLooper();
        // A plain click on a name inserts the function with its opening parenthesis.
        assertEquals("GCD(", keys.input());
        // SHIFT ) is the comma between arguments
        keys.click(R.id.btn_one, R.id.btn_two, R.id.btn_shift, R.id.btn_closed_parentheses, R.id.btn_eight,
                R.id.btn_closed_parentheses);
        equalsAndWait();
        assertEquals("GCD(12,8)", keys.input());
        // gcd(12, 8) = 4.
        assertEquals("4", keys.output());
    }

    @Test
    public void eachFunctionMenuOpensFromItsKeyAndInserts() {
        // some entries (e.g. Factor, PrimeQ) are premium-only
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        // Each entry holds the menu key, the popup entry to choose, and the input expected
        // afterwards.
        Object[][] menus = {
                {R.id.btn_algebra_functions, "Factor(expr)", "Factor("},
                {R.id.btn_statistics_functions, "Mean(list)", "Mean("},
                {R.id.btn_combinatorics_functions, "Subsets", "Subsets("},
                {R.id.btn_number_theory_functions, "Mod", "Mod("},
                {R.id.btn_boolean_functions, "PrimeQ", "PrimeQ("},
                {R.id.btn_other_functions, "Roots", "Roots("},
                {R.id.btn_common_functions, "k", "k"},
        };
        for (Object[] menu : menus) {
            // Clearing first makes each menu's insertion the whole input.
            keys.click(R.id.btn_clear, (Integer) menu[0]);
            keys.chooseInPopup((String) menu[1]);
            assertEquals((String) menu[2], keys.input());
        }
        // the linear algebra functions are listed like the catalog
        keys.click(R.id.btn_clear, R.id.btn_linear_algebra_functions);
        row(shown("FunctionsHelpDialog"), R.id.txt_name, "Det").findViewById(R.id.txt_name).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Det(", keys.input());
    }

    @Test
    public void theVectorAndMatrixKeysTypeWhatTheirFunctionsEvaluate() throws Exception {
        // the size keys are for premium users
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        int right = R.id.btn_right, close = R.id.btn_closed_parentheses;
        keys.click(R.id.btn_secondary_keyboard, R.id.btn_fun_cross, R.id.btn_vector_13);
        // a size key types empty cells with the cursor in the first; the right key goes to the next
        assertEquals("Cross({\u25a1,\u25a1,\u25a1}", keys.input());
        // {0,0,1} is the cross product of the typed vectors {1,0,0} and {0,1,0}.
        keys.calculate("{0,0,1}", R.id.btn_one, right, R.id.btn_zero, right, R.id.btn_zero, right,
                R.id.btn_shift, close, R.id.btn_vector_13, R.id.btn_zero, right, R.id.btn_one, right, R.id.btn_zero,
                right, close);
        keys.click(R.id.btn_clear);
        // 5 = √(3² + 0² + 4²) for the typed vector {3,0,4}.
        keys.calculate("5", R.id.btn_shift, R.id.btn_fun_cross, R.id.btn_vector_13, R.id.btn_three, right,
                R.id.btn_zero, right, R.id.btn_four, right, close);

        // SHIFT and the 3×2 key type a 2×2 matrix, whose next row is past "}", "," and "{"
        int[] matrix = {R.id.btn_shift, R.id.btn_matrix_32, R.id.btn_three, right, R.id.btn_one, right, right, right,
                R.id.btn_four, right, R.id.btn_two, right, right, close};
        keys.click(R.id.btn_clear, R.id.btn_fun_det);
        // det [[3,1],[4,2]] = 3·2 - 1·4 = 2.
        keys.calculate("2", matrix);
        assertEquals("Det({{3,1},{4,2}})", keys.input());
        keys.click(R.id.btn_clear, R.id.btn_fun_matrix_inverse);
        // The inverse is 1/2 · [[2,-1],[-4,3]] = [[1,-1/2],[-2,3/2]].
        keys.calculate("{{1,-1/2},{-2,3/2}}", matrix);
        // SHIFT and the 2-vector key type a column of two cells, as SHIFT and the 3-vector key type three
        keys.click(R.id.btn_clear, R.id.btn_shift, R.id.btn_vector_12);
        assertEquals("{{\u25a1},{\u25a1}}", keys.input());
    }

    @Test
    public void theSimplifyKeyTypesItsFunction() throws Exception {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        keys.click(R.id.btn_secondary_keyboard, R.id.btn_simplify_expr);
        assertEquals("Simplify(", keys.input());
        // (X²-1)÷(X-1), which = alone leaves as a quotient
        keys.calculate("1+X", R.id.btn_open_parentheses, R.id.btn_var_x_2, R.id.btn_square, R.id.btn_subtract,
                R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_divied, R.id.btn_open_parentheses, R.id.btn_var_x_2,
                R.id.btn_subtract, R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_closed_parentheses);
    }

    @Test
    public void aConstantFromTheListEvaluates() throws Exception {
        // SHIFT 7 opens the constants sheet, and the chosen constant is inserted after the typed
        // 2×.
        keys.click(R.id.btn_two, R.id.btn_multiply, R.id.btn_shift, R.id.btn_seven);
        View sheet = shown("casio.calculator.conversion.ConstantsFragment");
        row(sheet, R.id.txt_symbol, "c").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2×c", keys.input());
        equalsAndWait();
        // 2 × 299792458 m/s = 599584916.
        assertEquals("599584916", keys.output());
    }

    @Test
    public void theConversionSheetConvertsTheTypedValue() throws Exception {
        // SHIFT 8 opens the conversion sheet with the typed 5 still in the input.
        keys.click(R.id.btn_five, R.id.btn_shift, R.id.btn_eight);
        View sheet = shown("casio.calculator.conversion.ConverterFragment");
        // The click goes to the row's root view, and the conversion is appended after the value.
        row(sheet, R.id.txt_name, "in▶cm").findViewById(R.id.root).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5in▶cm", keys.input());
        equalsAndWait();
        // 5 in × 2.54 cm per inch = 12.7 cm.
        assertEquals("12.7", keys.output());
    }
}
