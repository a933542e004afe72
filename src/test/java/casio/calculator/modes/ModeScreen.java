package casio.calculator.modes;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.main.MainActivity;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;
import com.solriria.calc.casio.business.view.matrix.MatrixDisplayView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Function;

import casio.calculator.mode.Mode;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.matrix.token.AbstractMatrixToken;

/**
 * The main screen as a user drives it: the mode list, keys by id, the popup menus of a mode, the
 * cells of the matrix editor, and the text the displays show.
 */
public final class ModeScreen {
    private static final int[] DIGITS = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_four, R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};

    public final MainActivity activity;

    /** Starts the app's main screen and chooses the mode with the given title in the mode list. */
    ModeScreen(int modeTitle) {
        this(activity -> activity.getString(modeTitle));
    }

    /** Starts the app's main screen and chooses the mode in the mode list. */
    public ModeScreen(Mode mode) {
        this(mode::getTitle);
    }

    private ModeScreen(Function<MainActivity, CharSequence> modeTitle) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(R.id.btn_modes);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        String title = modeTitle.apply(activity).toString();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 800, 1600);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            TextView name = row == null ? null : row.itemView.findViewById(R.id.txt_name);
            if (name != null && title.contentEquals(name.getText())) {
                row.itemView.findViewById(R.id.root_view).performClick();
                idle();
                return;
            }
        }
        fail("no mode " + title);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as background evaluations end. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public void type(int number) {
        for (char c : String.valueOf(number).toCharArray()) click(DIGITS[c - '0']);
    }

    /** SHIFT and a key, which open the menu of the mode. */
    void shift(int key) {
        click(R.id.btn_shift);
        click(key);
    }

    /** Picks, in the popup menu that is open, the entry with each title in turn. */
    void menu(String... titles) {
        for (String title : titles) {
            ListView list = openMenu();
            int i = 0;
            while (i < list.getCount() && !(list.getItemAtPosition(i) instanceof MenuItem
                    && title.contentEquals(((MenuItem) list.getItemAtPosition(i)).getTitle()))) i++;
            if (i == list.getCount()) fail("no menu entry " + title);
            list.performItemClick(list, i, i);
            idle();
        }
    }

    /** Picks the index-th entry of a group of the popup menu (the matrix names all look alike). */
    void menuAt(String group, int index) {
        menu(group);
        ListView list = openMenu();
        for (int i = 0, n = -1; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof MenuItem && ++n == index) {
                list.performItemClick(list, i, i);
                idle();
                return;
            }
        }
        fail("no menu entry " + index);
    }

    private static ListView openMenu() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) content = ((ViewGroup) content).getChildAt(0);
        return (ListView) content;
    }

    /** "=", and what the result line shows once it shows something. */
    String result() {
        click(R.id.btn_equals);
        return text(shown(R.id.display_output));
    }

    /** Picks the index-th entry of the NAMES group in the menu on SHIFT and the key (VctA, MatA, ...). */
    void name(int menuKey, int index) {
        shift(menuKey);
        menuAt("NAMES", index);
    }

    /** Two names of the menu on SHIFT and the key, the operator key between them, then "="; what is shown. */
    String calculate(int menuKey, int left, int operator, int right) {
        name(menuKey, left);
        click(operator);
        name(menuKey, right);
        return result();
    }

    /**
     * A function of the MATH group in the menu on SHIFT and the key, on the given names (a negative
     * one is typed as its number), then "="; what the result line shows.
     */
    String function(int menuKey, String title, int... names) {
        click(R.id.btn_clear);
        shift(menuKey);
        menu("MATH", title);
        for (int i = 0; i < names.length; i++) {
            if (i > 0) shift(R.id.btn_closed_parentheses); // ","
            if (names[i] < 0) type(-names[i]);
            else name(menuKey, names[i]);
        }
        click(R.id.btn_closed_parentheses);
        return result();
    }

    MatrixDisplayView grid() {
        return activity.findViewById(R.id.matrix_display_view);
    }

    private void tap(int row, int column) {
        ViewGroup rows = (ViewGroup) grid().getChildAt(1);
        ((ViewGroup) rows.getChildAt(row)).getChildAt(column).performClick();
        idle();
    }

    /**
     * Taps a cell of the editor, types a whole number and "=", and waits for the evaluation to end
     * with the number in the cell (which may hold it from before). A tap on the selected cell
     * would edit its value further, so another cell is selected first.
     */
    void enter(int row, int column, int value) {
        ArrayExpression data = grid().getMatrixData();
        if (!data.getCell(row, column).isEmpty() && grid().getSelectedIndex() != null
                && grid().getSelectedIndex().row == row && grid().getSelectedIndex().column == column) {
            if (data.getCols() > 1) tap(row, column == 0 ? 1 : 0);
            else tap(row == 0 ? 1 : 0, 0);
        }
        tap(row, column);
        type(value);
        click(R.id.btn_equals);
        View progress = activity.findViewById(R.id.progress_eval);
        waitFor(() -> progress.getVisibility() != View.VISIBLE
                && text(grid().getMatrixData().getCell(row, column)).equals(String.valueOf(value)));
    }

    /** Leaves the editor: a tap on the selected cell to edit it, AC to clear it, AC to leave. */
    void closeEditor() {
        ViewGroup rows = (ViewGroup) grid().getChildAt(1);
        ((ViewGroup) rows.getChildAt(grid().getSelectedIndex().row))
                .getChildAt(grid().getSelectedIndex().column).performClick();
        idle();
        click(R.id.btn_clear);
        click(R.id.btn_clear);
    }

    /** What a display shows, once it shows something. */
    Cell shown(int displayId) {
        ExpressionDisplay display = activity.findViewById(displayId);
        waitFor(() -> display.getExpression().size() > 0);
        return display.getExpression();
    }

    /** A result table shown in the input line: its rows "name = value". */
    ArrayExpression shownTable() {
        ExpressionDisplay display = activity.findViewById(R.id.display_input);
        waitFor(() -> display.getExpression().size() == 1
                && display.getExpression().get(0) instanceof AbstractMatrixToken);
        return ((AbstractMatrixToken) display.getExpression().get(0)).getMatrix();
    }

    public static String text(Cell cell) {
        StringBuilder text = new StringBuilder();
        for (Token token : cell) text.append(token.getDisplayText());
        return text.toString();
    }
}
