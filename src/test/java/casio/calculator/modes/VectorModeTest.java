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
    /** Edits the vector-th vector of the EDIT menu at dimension 2 or 3. */
    private static void edit(ModeScreen screen, int vector, int... values) {
        screen.shift(R.id.btn_five);
        screen.menuAt("EDIT", vector);
        screen.click(R.id.btn_change_size);
        ListView dimensions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        dimensions.performItemClick(dimensions, values.length - 2, values.length - 2); // 1 x 2, 1 x 3
        ModeScreen.idle();
        for (int i = 0; i < values.length; i++) screen.enter(0, i, values[i]);
        screen.closeEditor();
    }

    private static void name(ModeScreen screen, int vector) {
        screen.shift(R.id.btn_five);
        screen.menuAt("NAMES", vector);
    }

    /** A function of the MATH menu on the given vectors, then "="; what the result line shows. */
    private static String function(ModeScreen screen, String title, int... vectors) {
        screen.click(R.id.btn_clear);
        screen.shift(R.id.btn_five);
        screen.menu("MATH", title);
        for (int i = 0; i < vectors.length; i++) {
            if (i > 0) screen.shift(R.id.btn_closed_parentheses); // ","
            name(screen, vectors[i]);
        }
        screen.click(R.id.btn_closed_parentheses);
        screen.click(R.id.btn_equals);
        return ModeScreen.text(screen.shown(R.id.display_output));
    }

    @Test
    public void dotProduct() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 2, 3);
        edit(screen, 1, 4, 5, 6);
        name(screen, 0);
        screen.shift(R.id.btn_five);
        screen.menu("MATH", "Dot");
        name(screen, 1);
        screen.click(R.id.btn_equals);
        assertEquals("32", ModeScreen.text(screen.shown(R.id.display_output)));
    }

    @Test
    public void angleNormalizeAndProjection() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 1);
        edit(screen, 1, 2, 0);
        assertEquals("45", function(screen, "Angle(vectorA,vectorB)", 0, 1)); // in degrees
        assertEquals("{1,0}", function(screen, "Normalize(v)", 1));
        assertEquals("{1,0}", function(screen, "Projection(vector1, vector2)", 0, 1));
    }

    @Test
    public void resultKeptAsVctAns() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 2);
        name(screen, 0);
        screen.click(R.id.btn_add);
        name(screen, 0);
        screen.click(R.id.btn_equals);
        screen.shown(R.id.display_output);
        screen.click(R.id.btn_clear);
        name(screen, 4);
        screen.click(R.id.btn_add);
        name(screen, 0);
        screen.click(R.id.btn_equals);
        assertEquals("{3,6}", ModeScreen.text(screen.shown(R.id.display_output)));
    }

    @Test
    public void vectorsOfOtherSizesAreAnError() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 2, 3);
        edit(screen, 1, 4, 5);
        String error = "Math ERROR: Dimension mismatch";
        name(screen, 0);
        screen.click(R.id.btn_add);
        name(screen, 1);
        screen.click(R.id.btn_equals);
        assertEquals(error, ModeScreen.text(screen.shown(R.id.display_output)));
        assertEquals(error, function(screen, "Projection(vector1, vector2)", 0, 1));
    }
}
