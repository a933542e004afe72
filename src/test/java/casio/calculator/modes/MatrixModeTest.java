/*
 * Tests go through ModeScreen: edit fills a matrix through the size picker and cell entry, withA
 * sets up a 2×2 matrix A, and product multiplies two matrix names from an empty input. Each
 * expected string is the result line's text or, in powerOfA, its content description.
 */
package casio.calculator.modes;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.android.vending.billing.InAppBillingService;
import com.solriria.calc.casio.business.R;
import com.soltavik.common.license.LicenseStorage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import casio.calculator.matrix.MatrixSizePicker;

/**
 * MATRIX mode from the main screen: matrices edited at a chosen size, then used in the MATH menu,
 * in products and as MatAns.
 */
@RunWith(RobolectricTestRunner.class)
public class MatrixModeTest {
    @After
    public void unpaid() {
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, false);
    }

    /** SHIFT and this key open the matrix menu. */
    private static final int MENU = R.id.btn_four;

    /** Edits the matrix-th matrix of the EDIT menu at the size of the values, which it enters. */
    private static void edit(ModeScreen screen, int matrix, int[][] values) {
        screen.shift(MENU);
        // Index 0 of the EDIT group is A and index 1 is B, as the tests use them.
        screen.menuAt("EDIT", matrix);
        screen.click(R.id.btn_change_size);
        Dialog picker = ((DialogFragment) screen.activity.getSupportFragmentManager()
                .findFragmentByTag(MatrixSizePicker.class.getName())).getDialog();
        ViewGroup table = picker.findViewById(R.id.table_layout);
        ((ViewGroup) table.getChildAt(values.length - 1)).getChildAt(values[0].length - 1).performClick();
        picker.findViewById(R.id.btn_select).performClick();
        ModeScreen.idle();
        for (int r = 0; r < values.length; r++) {
            for (int c = 0; c < values[r].length; c++) screen.enter(r, c, values[r][c]);
        }
        screen.closeEditor();
    }

    /** MATRIX mode with A = [[1,2],[3,4]]. */
    private static ModeScreen withA() {
        ModeScreen screen = new ModeScreen(R.string.mode_matrix_title);
        edit(screen, 0, new int[][]{{1, 2}, {3, 4}});
        return screen;
    }

    private static String product(ModeScreen screen, int left, int right) {
        screen.click(R.id.btn_clear);
        return screen.calculate(MENU, left, R.id.btn_multiply, right);
    }

    @Test
    public void determinantAndProduct() {
        ModeScreen screen = withA();
        // Det of A is 1·4 − 2·3 = −2; A·A gives 1·1+2·3 = 7, 1·2+2·4 = 10, 3·1+4·3 = 15 and
        // 3·2+4·4 = 22.
        assertEquals("-2", screen.function(MENU, "Det(matrix)", 0));
        assertEquals("{{7,10},{15,22}}", product(screen, 0, 0));
    }

    /** MatA, the key and "="; the result as the screen reads it out (its grid's cells). */
    private static String powerOfA(ModeScreen screen, int key) {
        screen.click(R.id.btn_clear);
        screen.name(MENU, 0);
        screen.click(key);
        screen.result();
        return screen.activity.findViewById(R.id.display_output).getContentDescription().toString();
    }

    @Test
    public void powersOfAMatrixAreMatrixPowers() {
        ModeScreen screen = new ModeScreen(R.string.mode_matrix_title);
        edit(screen, 0, new int[][]{{3, 1}, {4, 2}});
        // With A = [[3,1],[4,2]] the determinant is 2, so the inverse is [[2,−1],[−4,3]]/2 =
        // [[1,−1/2],[−2,3/2]]; the square is [[9+4,3+2],[12+8,4+4]].
        assertEquals("{{1,-1/2},{-2,3/2}}", powerOfA(screen, R.id.btn_reciprocal));
        assertEquals("{{13,5},{20,8}}", powerOfA(screen, R.id.btn_square));
    }

    @Test
    public void transposeIdentityRankAndRowReduce() {
        // These MATH entries are used with the licence set.
        InAppBillingService.setPurchased(LicenseStorage.PREMIUM_SKU, true);
        ModeScreen screen = withA();
        assertEquals("{{1,3},{2,4}}", screen.function(MENU, "Transpose(matrix)", 0));
        // −2 makes function type the number 2 rather than pick a name, giving the 2×2 identity; A
        // has rank 2, so it row-reduces to the identity too.
        assertEquals("{{1,0},{0,1}}", screen.function(MENU, "IdentityMatrix(dimension)", -2));
        assertEquals("2", screen.function(MENU, "MatrixRank(matrix)", 0));
        assertEquals("{{1,0},{0,1}}", screen.function(MENU, "RowReduce(matrix)", 0));
    }

    @Test
    public void resultKeptAsMatAns() {
        ModeScreen screen = withA();
        product(screen, 0, 0);
        // The first product leaves A·A = [[7,10],[15,22]] as MatAns; times A it gives 7+30 = 37,
        // 14+40 = 54, 15+66 = 81 and 30+88 = 118.
        assertEquals("{{37,54},{81,118}}", product(screen, 4, 0)); // MatAns × A
    }

    @Test
    public void editorCopiesTheMatrixIntoAnother() {
        ModeScreen screen = new ModeScreen(R.string.mode_matrix_title);
        // B = [[2,0],[0,3]] is edited and then copied into A, so Det of A is 2·3 = 6.
        edit(screen, 1, new int[][]{{2, 0}, {0, 3}});
        screen.shift(MENU);
        screen.menuAt("EDIT", 1);
        screen.click(R.id.btn_alpha);
        screen.click(R.id.btn_neg); // A: B copied into A, which the editor shows
        screen.closeEditor();
        assertEquals("6", screen.function(MENU, "Det(matrix)", 0));
    }

    @Test
    public void sizesThatDoNotFitAreErrors() {
        ModeScreen screen = withA();
        edit(screen, 1, new int[][]{{1, 2, 3}, {4, 5, 6}});
        // B is 2×3: Det needs a square matrix, B·A sets B's 3 columns against A's 2 rows, and A+B
        // adds matrices of different sizes.
        assertEquals("Math ERROR: Non square matrix", screen.function(MENU, "Det(matrix)", 1));
        assertEquals("Math ERROR: Dimension mismatch", product(screen, 1, 0));
        screen.click(R.id.btn_clear);
        assertEquals("Math ERROR: Dimension mismatch", screen.calculate(MENU, 0, R.id.btn_add, 1));
    }
}
