/*
 * Runs the equation modes end to end. solve() opens a ModeRegistry mode, types each nonzero
 * coefficient into its grid cell, and waits until the cell holds the typed text. A final "=" then
 * solves. next() presses "=" again to step to the next label and value, and assertShown() checks
 * them together. The screen and activity fields are set by solve() and read by every other helper,
 * so each test calls solve() first. stored() reads the memory variables the solution writes, such
 * as X and Y.
 */
package casio.calculator.solve;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.main.MainActivity;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;
import com.solriria.calc.casio.business.view.matrix.MatrixDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import casio.calculator.mode.Mode;
import casio.calculator.modes.ModeScreen;
import casio.calculator.mode.ModeRegistry;
import casio.expr.node.BuiltinFunctions;

/**
 * The equation modes from the main screen: a mode picked in the mode list, its coefficients typed
 * into the editor cell by cell, "=" to solve, then "=" through the values.
 */
@RunWith(RobolectricTestRunner.class)
public class SolveModeTest {
    private ModeScreen screen;
    private MainActivity activity;

    @Test
    public void quadraticRootsAndMinimum() {
        solve(ModeRegistry.POLYNOMIAL_2, new int[][]{{1, -5, 6}});
        // x² − 5x + 6 = (x−3)(x−2), so the roots are 3 and 2. The vertex is at x = 5/2, where y =
        // 25/4 − 25/2 + 6 = −1/4.
        assertShown("x1=", "3");
        next("x2=", "2");
        next("x-VALUE MINIMUM=", "5/2");
        next("y-VALUE MINIMUM=", "-1/4");
        // The two roots are kept in X and Y in the order shown.
        assertEquals("3,2", stored("X") + "," + stored("Y"));
        // After the last value, "=" brings the coefficient grid back.
        screen.click(R.id.btn_equals);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matrix_display_view).getVisibility());
    }

    @Test
    public void decimalRootAfterSToD() {
        solve(ModeRegistry.POLYNOMIAL_2, new int[][]{{1, 0, -2}});
        // x² − 2 has the exact root √2; S⇔D switches the same line to its decimal 1.414….
        assertShown("x1=", "\u221a(2)");
        screen.click(R.id.btn_s_to_d);
        ModeScreen.waitFor(() -> text(R.id.display_input).equals("x1=") && text(R.id.display_output).startsWith("1.414"));
    }

    @Test
    public void cubicRoots() {
        // (x−1)(x−2)(x−3) = x³ − 6x² + 11x − 6.
        solve(ModeRegistry.POLYNOMIAL_3, new int[][]{{1, -6, 11, -6}});
        assertShown("x1=", "1");
        next("x2=", "2");
        next("x3=", "3");
    }

    @Test
    public void twoUnknowns() {
        // Worked: x+y = 3 and x−y = 1 give x = 2 and y = 1.
        solve(ModeRegistry.SYSTEM_2, new int[][]{{1, 1, 3}, {1, -1, 1}});
        assertShown("x=", "2");
        next("y=", "1");
        assertEquals("2,1", stored("X") + "," + stored("Y"));
    }

    @Test
    public void threeUnknowns() {
        // Check: 1+2+3 = 6, 2−2+3 = 3 and 1+4−3 = 2.
        solve(ModeRegistry.SYSTEM_3, new int[][]{{1, 1, 1, 6}, {2, -1, 1, 3}, {1, 2, -1, 2}});
        assertShown("x=", "1");
        next("y=", "2");
        next("z=", "3");
        assertEquals("3", stored("Z"));
    }

    @Test
    public void threeUnknownsOfRankTwo() {
        // The second row is twice the first, so the rank is two and there are infinitely many
        // solutions.
        solve(ModeRegistry.SYSTEM_3, new int[][]{{1, 1, 1, 3}, {2, 2, 2, 6}, {1, -1, 0, 0}});
        ModeScreen.waitFor(() -> text(R.id.display_output).equals("Infinite Solution"));
    }

    @Test
    public void inequalityRange() {
        solve(ModeRegistry.INEQUALITY_2_LT, new int[][]{{1, -5, 6}});
        // x² − 5x + 6 < 0 holds between its roots 2 and 3.
        ModeScreen.waitFor(() -> text(R.id.display_output).equals("2<x<3"));
    }

    @Test
    public void inequalityRootsShownExactlyWithSToD() {
        solve(ModeRegistry.INEQUALITY_2_LT, new int[][]{{1, 0, -2}});
        ModeScreen.waitFor(() -> text(R.id.display_output).equals("-\u221a(2)<x<\u221a(2)"));
        screen.click(R.id.btn_s_to_d);
        // The roots are shown in a dialog fragment found by its tag.
        DialogFragment roots = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("MathJaxFragment");
        View view = roots.getView();
        assertEquals("Roots: 2", ((TextView) view.findViewById(R.id.txt_num_root)).getText().toString());
        RecyclerView list = view.findViewById(R.id.recycler_view);
        // Measuring and laying out the list makes it create its row views; without this,
        // getChildAt has no rows to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, 1600);
        assertEquals("$$ - \\sqrt{2}$$", ((TextView) list.getChildAt(0).findViewById(R.id.math_view)).getText().toString());
        assertEquals("$$\\sqrt{2}$$", ((TextView) list.getChildAt(1).findViewById(R.id.math_view)).getText().toString());
    }

    @Test
    public void systemWithoutSolution() {
        // x+y = 3 and x+y = 1 are parallel lines.
        solve(ModeRegistry.SYSTEM_2, new int[][]{{1, 1, 3}, {1, 1, 1}});
        ModeScreen.waitFor(() -> text(R.id.display_output).equals("No Solution"));
        // Clear goes back to the coefficient grid and hides the output line.
        screen.click(R.id.btn_clear);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.matrix_display_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.display_output).getVisibility());
    }

    /** Picks the mode, types each coefficient into its cell and "=", then "=" once more. */
    private void solve(Mode mode, int[][] coefficients) {
        screen = new ModeScreen(mode);
        activity = screen.activity;
        MatrixDisplayView grid = activity.findViewById(R.id.matrix_display_view);
        for (int r = 0; r < coefficients.length; r++) {
            for (int c = 0; c < coefficients[r].length; c++) {
                // A click moves the selection only for a nonzero cell that is not already
                // selected. It targets row r, column c under the grid's child 1.
                if (coefficients[r][c] != 0 && (grid.getSelectedIndex().row != r || grid.getSelectedIndex().column != c)) {
                    ((ViewGroup) ((ViewGroup) grid.getChildAt(1)).getChildAt(r)).getChildAt(c).performClick();
                    ModeScreen.idle();
                }
                int value = coefficients[r][c];
                if (value == 0) continue; // each cell starts at 0
                // A negative value is typed as the minus key followed by its absolute value, e.g.
                // −5 as neg then 5.
                if (value < 0) screen.click(R.id.btn_neg);
                screen.type(Math.abs(value));
                // The input text is captured before "=", so the wait can compare the stored cell
                // with exactly what was typed.
                String typed = text(R.id.display_input);
                screen.click(R.id.btn_equals);
                final int row = r, column = c;
                ModeScreen.waitFor(() -> ModeScreen.text(grid.getMatrixData().getCell(row, column)).equals(typed));
            }
        }
        // This "=" solves once every coefficient is stored.
        screen.click(R.id.btn_equals);
    }

    private void next(String label, String value) {
        screen.click(R.id.btn_equals);
        assertShown(label, value);
    }

    private void assertShown(String label, String value) {
        // The value is read only after the label has changed, so the previous step's value is
        // never compared.
        ModeScreen.waitFor(() -> text(R.id.display_input).equals(label));
        assertEquals(label + value, text(R.id.display_input) + text(R.id.display_output));
    }

    /** A memory variable's value, as the solution stored it. */
    private static String stored(String name) {
        return ModeScreen.text(BuiltinFunctions.variable(name).getExpression());
    }

    private String text(int displayId) {
        return ModeScreen.text(((ExpressionDisplay) activity.findViewById(displayId)).getExpression());
    }
}
