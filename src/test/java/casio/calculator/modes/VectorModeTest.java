/*
 * Drives VECTOR mode through ModeScreen. edit() opens one vector from the EDIT menu, picks its
 * dimension in the size dialog, fills row 0 and closes the editor. The vectors stay set for the
 * rest of the test. Each test then builds an expression by naming vectors, or calling functions,
 * through the same SHIFT 5 menu and checks the result line, including the dimension-mismatch
 * error.
 */
package casio.calculator.modes;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.solriria.calc.casio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * VECTOR mode from the main screen: vectors edited at a chosen dimension, then used with the
 * MATH menu and VctAns.
 */
@RunWith(RobolectricTestRunner.class)
public class VectorModeTest {
    /** SHIFT and this key open the vector menu. */
    private static final int MENU = R.id.btn_five;

    /** Edits the vector-th vector of the EDIT menu at dimension 2 or 3. */
    private static void edit(ModeScreen screen, int vector, int... values) {
        screen.shift(MENU);
        screen.menuAt("EDIT", vector);
        screen.click(R.id.btn_change_size);
        ListView dimensions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The item index is the value count minus 2, so two values pick item 0 and three values
        // pick item 1.
        dimensions.performItemClick(dimensions, values.length - 2, values.length - 2); // 1 x 2, 1 x 3
        // Lets the dialog choice resize the editor before cells are entered.
        ModeScreen.idle();
        for (int i = 0; i < values.length; i++) screen.enter(0, i, values[i]);
        screen.closeEditor();
    }

    @Test
    public void dotProduct() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 2, 3);
        edit(screen, 1, 4, 5, 6);
        screen.name(MENU, 0);
        screen.shift(MENU);
        screen.menu("MATH", "Dot");
        screen.name(MENU, 1);
        // Worked: 1·4 + 2·5 + 3·6 = 4 + 10 + 18 = 32.
        assertEquals("32", screen.result());
    }

    @Test
    public void angleNormalizeAndProjection() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 1);
        edit(screen, 1, 2, 0);
        // With A = (1,1) and B = (2,0): the angle is 45 degrees, (2,0) normalizes to (1,0), and
        // projecting (1,1) onto (2,0) gives (2/4)·(2,0) = (1,0).
        assertEquals("45", screen.function(MENU, "Angle(vectorA,vectorB)", 0, 1)); // in degrees
        assertEquals("{1,0}", screen.function(MENU, "Normalize(v)", 1));
        assertEquals("{1,0}", screen.function(MENU, "Projection(vector1, vector2)", 0, 1));
    }

    @Test
    public void resultKeptAsVctAns() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 2);
        // Vector A plus itself gives (2,4), which is kept. Menu item 4 then names it: (2,4) +
        // (1,2) = (3,6).
        screen.calculate(MENU, 0, R.id.btn_add, 0);
        screen.click(R.id.btn_clear);
        assertEquals("{3,6}", screen.calculate(MENU, 4, R.id.btn_add, 0));
    }

    @Test
    public void vectorsOfOtherSizesAreAnError() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 2, 3);
        edit(screen, 1, 4, 5);
        String error = "Math ERROR: Dimension mismatch";
        // A 3-entry vector added to a 2-entry vector gives the same dimension error as the
        // projection below.
        assertEquals(error, screen.calculate(MENU, 0, R.id.btn_add, 1));
        assertEquals(error, screen.function(MENU, "Projection(vector1, vector2)", 0, 1));
    }
}
