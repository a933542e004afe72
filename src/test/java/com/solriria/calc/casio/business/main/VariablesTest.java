/*
 * Drives the calculator's main screen through the Keys helper to check three things: storing a
 * result in a variable, recalling it from the variables dialog, and resetting variables there. It
 * also checks the CALC prompts that ask for each variable in turn. Key presses go through
 * Keys.click. Results are checked with Keys.calculate and Keys.input. The variables dialog is
 * looked up on the activity that Keys holds.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.dialogs.VariableFragment;

import com.solriria.calc.casio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The variables: STO and the RCL dialog, and CALC asking the value of each variable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VariablesTest {
    /**
     * JUnit builds this field again for each test method, so every test gets its own Keys.
     */
    private final Keys keys = new Keys();
    private final MainActivity activity = keys.activity;

    /** The row of the variables dialog at the position, laid out as the screen would. */
    private View variableRow(int position) {
        // The dialog is found by the tag equal to VariableFragment's class name, so RCL must have
        // opened it first; otherwise dialog is null and getDialog throws a NullPointerException.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VariableFragment.class.getName());
        RecyclerView list = dialog.getDialog().findViewById(R.id.recycler_view);
        // Laid out first so that view holders are bound, since findViewHolderForAdapterPosition
        // returns null for a position with no bound holder.
        Keys.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aStoredValueIsRecalledFromTheVariablesIntoACalculation() throws Exception {
        keys.click(R.id.btn_five, R.id.btn_multiply, R.id.btn_three);
        // 5 × 3 gives 15, the value that STO then stores in A.
        keys.calculate("15");
        // STO is SHIFT on RCL; A is on (-)
        keys.click(R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg, R.id.btn_clear);

        keys.click(R.id.btn_rcl);
        // Row 0 is A, and its content description reads the name, an equals sign and the value.
        View a = variableRow(0);
        assertEquals("A=15", a.getContentDescription().toString());
        // Clicking the row puts A into the input and closes the dialog.
        a.performClick();
        // The looper is idled so that the fragment removal has run before the tag lookup is
        // expected to return null.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(VariableFragment.class.getName()) == null);

        // With A holding 15, A+2 works out to 17.
        keys.click(R.id.btn_add, R.id.btn_two);
        assertEquals("A+2", keys.input());
        keys.calculate("17");
    }

    @Test
    public void theDialogResetsOneVariableOnALongPressAndAllOnClear() throws Exception {
        keys.click(R.id.btn_five, R.id.btn_multiply, R.id.btn_three);
        keys.calculate("15");
        // A is on (-), B on °'"
        keys.click(R.id.btn_shift, R.id.btn_rcl, R.id.btn_neg, R.id.btn_shift, R.id.btn_rcl, R.id.btn_degree);

        keys.click(R.id.btn_rcl);
        // A long press on row 0 clears only A: its description drops to "A=" while B still reads
        // 15.
        variableRow(0).performLongClick();
        assertEquals("A=", variableRow(0).getContentDescription().toString());
        assertEquals("B=15", variableRow(1).getContentDescription().toString());

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VariableFragment.class.getName());
        // The dialog's own clear button first asks for confirmation. Idling shows that alert, and
        // its positive button clears every variable, so B also reads "B=".
        dialog.getDialog().findViewById(R.id.btn_clear).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("B=", variableRow(1).getContentDescription().toString());
    }

    @Test
    public void calcAsksEachVariableThenWorksOutTheExpression() throws Exception {
        // A + B, with A and B as ALPHA on (-) and on °'"
        keys.click(R.id.btn_alpha, R.id.btn_neg, R.id.btn_add, R.id.btn_alpha, R.id.btn_degree);
        assertEquals("A+B", keys.input());

        // CALC swaps the expression for a prompt for the first variable.
        keys.click(R.id.btn_calc);
        assertEquals("A=?", keys.input());
        // Entering 4 answers A. The prompt for B is polled for with waitFor rather than checked at
        // once.
        keys.click(R.id.btn_four, R.id.btn_equals);
        keys.waitFor(() -> keys.input().equals("B=?"));
        assertEquals("B=?", keys.input());
        // Typing 10 shows 10 in place of the prompt. Calculating then gives 4 + 10 = 14, and the
        // input goes back to the expression A+B.
        keys.click(R.id.btn_one, R.id.btn_zero);
        assertEquals("10", keys.input());
        keys.calculate("14");
        assertEquals("A+B", keys.input());
    }

    @Test
    public void acLeavesThePromptsForTheExpression() {
        keys.click(R.id.btn_alpha, R.id.btn_neg, R.id.btn_add, R.id.btn_alpha, R.id.btn_degree, R.id.btn_calc);
        assertEquals("A=?", keys.input());
        // AC during the prompts brings back the expression, and a second CALC starts again from A.
        keys.click(R.id.btn_clear);
        assertEquals("A+B", keys.input());
        keys.click(R.id.btn_calc);
        assertEquals("A=?", keys.input());
    }
}
