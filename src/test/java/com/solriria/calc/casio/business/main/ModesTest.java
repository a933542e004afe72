package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import casio.calculator.mode.BuiltInMode;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DecimalDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The COMPLEX, BASE-N and TABLE modes, each picked in the MODE list and used on its keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ModesTest {
    private final Keys keys = new Keys();
    private final MainActivity activity = keys.activity;

    /** "=" on a result that the engine works out in the background. */
    private void equalsAndWait() throws InterruptedException {
        String before = keys.output();
        keys.click(R.id.btn_equals);
        keys.waitFor(() -> !keys.output().isEmpty() && !keys.output().equals(before));
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.display_hint)).getText().toString();
    }

    private String label(int key) {
        return ((TextView) activity.findViewById(key)).getText().toString();
    }

    private String prompt() {
        CharSequence text = activity.findViewById(R.id.display_hint).getContentDescription();
        return text == null ? "" : text.toString();
    }

    /** The cells of the table, row by row. */
    private List<String> table() {
        List<String> cells = new ArrayList<>();
        collect(activity.findViewById(R.id.matrix_display_view), cells);
        return cells;
    }

    private static void collect(View view, List<String> cells) {
        if (view instanceof DecimalDisplayView) {
            cells.add(String.valueOf(view.getContentDescription()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /** Enters one TABLE prompt and waits for the next (Start, End and Step run in the background). */
    private void enter(String next, int... ids) throws InterruptedException {
        keys.click(ids);
        keys.click(R.id.btn_equals);
        keys.waitFor(() -> prompt().equals(next));
    }

    @Test
    public void complexProductAndItsConjugate() throws Exception {
        keys.pickMode(BuiltInMode.COMPLEX);
        // i is ALPHA on ENG
        keys.click(R.id.btn_open_parentheses, R.id.btn_two, R.id.btn_add, R.id.btn_three,
                R.id.btn_alpha, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_multiply,
                R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_subtract, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_closed_parentheses);
        equalsAndWait();
        assertEquals("5+i", keys.output());

        // SHIFT CALC opens the complex menu; the other keys keep their commands
        keys.click(R.id.btn_clear, R.id.btn_shift, R.id.btn_calc);
        keys.chooseInPopup("Conjg");
        keys.click(R.id.btn_ans, R.id.btn_closed_parentheses);
        assertEquals("Conjugate(Ans)", keys.input());
        equalsAndWait();
        assertEquals("5-i", keys.output());

        // ►r∠φ at the end shows the value in polar form, its angle in degrees
        keys.click(R.id.btn_clear, R.id.btn_one, R.id.btn_add, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_shift, R.id.btn_calc);
        keys.chooseInPopup(" \u25bar\u2220\u03c6");
        equalsAndWait();
        assertEquals("1.41421356237∠45", keys.output());
    }

    @Test
    public void baseNAndOfHexDigitsThenDecimal() {
        keys.pickMode(BuiltInMode.BASE_N);
        // the key handler's status, shown once the display is up
        assertEquals("DECIMAL(32 bits)", status());
        // x^y is HEX, tan is F, CALC is AND and x² is DEC in this mode
        assertEquals("HEX", label(R.id.btn_power));
        assertEquals("F", label(R.id.btn_tan));
        assertEquals("and", label(R.id.btn_calc));
        assertEquals("DEC", label(R.id.btn_square));
        keys.click(R.id.btn_power);
        assertEquals("HEXADECIMAL(32 bits)", status());
        keys.click(R.id.btn_tan, R.id.btn_tan, R.id.btn_calc, R.id.btn_zero, R.id.btn_tan, R.id.btn_equals);
        assertEquals("FF∧0F", keys.input());
        assertEquals("F", keys.output());

        keys.click(R.id.btn_square);
        assertEquals("DECIMAL(32 bits)", status());
        assertEquals("255∧15", keys.input());
        assertEquals("15", keys.output());
    }

    @Test
    public void baseNEightBitsWrapAround() {
        keys.pickMode(BuiltInMode.BASE_N);
        keys.click(R.id.btn_power, R.id.btn_shift, R.id.btn_one);
        assertEquals("HEXADECIMAL(8 bits)", status());
        // 7F + 1 is 80, the lowest 8-bit number; FF + 1 carries out of the 8 bits
        keys.click(R.id.btn_seven, R.id.btn_tan, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        assertEquals("80", keys.output());
        keys.click(R.id.btn_clear, R.id.btn_tan, R.id.btn_tan, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        assertEquals("0", keys.output());
    }

    @Test
    public void baseNMenuInsertsABitOperator() {
        keys.pickMode(BuiltInMode.BASE_N);
        keys.click(R.id.btn_six, R.id.btn_alpha, R.id.btn_calc);
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(R.id.btn_bit_xor, 0);
        keys.click(R.id.btn_three, R.id.btn_equals);
        assertEquals("6⊕3", keys.input());
        assertEquals("5", keys.output());
    }

    @Test
    public void tableOfSquares() throws Exception {
        keys.pickMode(BuiltInMode.TABLE);
        assertEquals("f(x)=", prompt());
        // X is ALPHA on the opening bracket
        enter("g(x)=", R.id.btn_alpha, R.id.btn_open_parentheses, R.id.btn_square);
        enter("Start?");
        enter("End?", R.id.btn_one);
        enter("Step?", R.id.btn_three);
        keys.click(R.id.btn_one, R.id.btn_equals);
        keys.waitFor(() -> !table().isEmpty());
        // x, f(x) and g(x), which was left empty and counts as 0
        assertEquals(Arrays.asList("1", "1", "0", "2", "4", "0", "3", "9", "0"), table());
    }

    @Test
    public void tableOfOver200RowsIsRefusedAndAStartPastTheEndIsEmpty() throws Exception {
        keys.pickMode(BuiltInMode.TABLE);
        enter("g(x)=", R.id.btn_alpha, R.id.btn_open_parentheses);
        enter("Start?");
        enter("End?", R.id.btn_one);
        enter("Step?", R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero);
        keys.click(R.id.btn_one, R.id.btn_equals);
        keys.waitFor(() -> !keys.output().isEmpty());
        assertEquals("Overflow memory error.", keys.output());
        assertTrue(table().isEmpty());

        // AC starts the entries again, each shown as it was entered
        keys.click(R.id.btn_clear);
        assertEquals("f(x)=", prompt());
        assertEquals("X", keys.input());
        enter("g(x)=");
        enter("Start?");
        enter("End?", R.id.btn_delete, R.id.btn_three);
        enter("Step?", R.id.btn_delete, R.id.btn_delete, R.id.btn_delete, R.id.btn_delete, R.id.btn_one);
        keys.click(R.id.btn_equals);
        keys.waitFor(() -> activity.findViewById(R.id.display_hint).getVisibility() == View.GONE);
        // no check of its own: the table of 3 to 1 has no row
        assertTrue(table().isEmpty());
        assertEquals("", keys.output());
    }
}
