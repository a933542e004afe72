package casio.calculator.modes;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.solriria.calc.casio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import casio.calculator.matrix.MatrixSizePicker;

/**
 * MATRIX mode from the main screen: matrix A edited at a chosen size, then used in the MATH menu
 * and in a product.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixModeTest {
    @Test
    public void determinantAndProduct() {
        ModeScreen screen = new ModeScreen(R.string.mode_matrix_title);
        screen.shift(R.id.btn_four);
        screen.menuAt("EDIT", 0); // A
        screen.click(R.id.btn_change_size);
        Dialog picker = ((DialogFragment) screen.activity.getSupportFragmentManager()
                .findFragmentByTag(MatrixSizePicker.class.getName())).getDialog();
        ViewGroup table = picker.findViewById(R.id.table_layout);
        ((ViewGroup) table.getChildAt(1)).getChildAt(1).performClick();
        picker.findViewById(R.id.btn_select).performClick();
        ModeScreen.idle();
        int[][] a = {{1, 2}, {3, 4}};
        for (int r = 0; r < 2; r++) {
            for (int c = 0; c < 2; c++) screen.enter(r, c, a[r][c]);
        }
        screen.closeEditor();

        screen.shift(R.id.btn_four);
        screen.menu("MATH", "Det(matrix)");
        screen.shift(R.id.btn_four);
        screen.menuAt("NAMES", 0);
        screen.click(R.id.btn_closed_parentheses);
        screen.click(R.id.btn_equals);
        assertEquals("-2", ModeScreen.text(screen.shown(R.id.display_output)));

        screen.click(R.id.btn_clear);
        screen.shift(R.id.btn_four);
        screen.menuAt("NAMES", 0);
        screen.click(R.id.btn_multiply);
        screen.shift(R.id.btn_four);
        screen.menuAt("NAMES", 0);
        screen.click(R.id.btn_equals);
        assertEquals("((7,10),(15,22))", ModeScreen.text(screen.shown(R.id.display_output)));
    }
}
