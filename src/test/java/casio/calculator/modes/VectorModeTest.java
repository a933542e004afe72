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
 * VECTOR mode from the main screen: VctA and VctB edited as 3-vectors, then their dot product.
 */
@RunWith(RobolectricTestRunner.class)
public class VectorModeTest {
    private static void edit(ModeScreen screen, int vector, int... values) {
        screen.shift(R.id.btn_five);
        screen.menuAt("EDIT", vector);
        screen.click(R.id.btn_change_size);
        ListView dimensions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        dimensions.performItemClick(dimensions, 1, 1); // 1 x 3
        ModeScreen.idle();
        for (int i = 0; i < values.length; i++) screen.enter(0, i, values[i]);
        screen.closeEditor();
    }

    @Test
    public void dotProduct() {
        ModeScreen screen = new ModeScreen(R.string.mode_vector_title);
        edit(screen, 0, 1, 2, 3);
        edit(screen, 1, 4, 5, 6);
        screen.shift(R.id.btn_five);
        screen.menuAt("NAMES", 0);
        screen.shift(R.id.btn_five);
        screen.menu("MATH", "Dot");
        screen.shift(R.id.btn_five);
        screen.menuAt("NAMES", 1);
        screen.click(R.id.btn_equals);
        assertEquals("32", ModeScreen.text(screen.shown(R.id.display_output)));
    }
}
