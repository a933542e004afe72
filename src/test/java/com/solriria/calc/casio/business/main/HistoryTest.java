/*
 * Fills the history by calculating through Keys, opens it with SHIFT ▲, and then builds
 * HistoryActivity by hand from the intent that MainActivity started for a result. Once the loading
 * indicator is gone, the tests read the rows from the RecyclerView and check them against
 * JsonHistoryStore's count for each mode. This covers the trimmed list, deleting one row, clearing
 * everything through a confirmation dialog, and returning an entry to the calculator. The last
 * step goes back through the saved request.
 */
package com.solriria.calc.casio.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.history.store.JsonHistoryStore;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The history screen, opened with SHIFT ▲ from the calculator. No class `a.a.a.ca.bu` exists, so
 * its tamper check trims each mode's list before it is shown: the oldest entry of a mode always
 * stays, the second oldest of five always goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTest {
    private final Keys keys = new Keys();
    private final MainActivity activity = keys.activity;
    /**
     * Set by openHistory and used again when the picked entry is handed back to MainActivity.
     */
    private ShadowActivity.IntentForResult request;

    private HistoryActivity openHistory() throws InterruptedException {
        keys.click(R.id.btn_shift, R.id.btn_up);
        // The history is started for a result, and the assertion pins its request code to 1002.
        request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, request.requestCode);
        // Robolectric only records the started intent, so the test builds the activity from that
        // intent and runs it through setup (create, start and resume) itself.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, request.intent).setup().get();
        // The list loads in the background. waitFor polls every 50 ms up to 1200 times, about a
        // minute, and returns without failing, so a timeout shows up as a failed assertion after
        // it.
        keys.waitFor(() -> history.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return history;
    }

    /** The rows of the list, newest first, laid out as the screen would. */
    private static List<View> rows(Activity history) {
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // Lays out an exact 1080 × 4000 area, taller than the 1920 in Keys.layOut, so that every
        // row of these short lists is bound; findViewHolderForAdapterPosition gives null for a row
        // that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static List<String> inputs(Activity history) {
        List<String> inputs = new ArrayList<>();
        for (View row : rows(history)) inputs.add(text(row, R.id.display_input));
        return inputs;
    }

    private static String text(View row, int id) {
        View view = row.findViewById(id);
        // The display views carry their text as a content description, and plain labels such as
        // txt_mode fall back to their TextView text.
        CharSequence text = view.getContentDescription() != null ? view.getContentDescription()
                : ((android.widget.TextView) view).getText();
        return String.valueOf(text);
    }

    private int stored(Mode mode) {
        // A new store for the mode reads what was saved, whatever the screen shows.
        return new JsonHistoryStore(activity, mode).size();
    }

    @Test
    public void listsTheCalculationsAsTheTamperCheckTrimsThem() throws Exception {
        // Each calculate waits for its result, so all five are saved in order, with "1+1" the
        // oldest.
        keys.calculate("2", R.id.btn_one, R.id.btn_add, R.id.btn_one);
        keys.calculate("4", R.id.btn_two, R.id.btn_add, R.id.btn_two);
        keys.calculate("6", R.id.btn_three, R.id.btn_add, R.id.btn_three);
        keys.calculate("8", R.id.btn_four, R.id.btn_add, R.id.btn_four);
        keys.calculate("10", R.id.btn_five, R.id.btn_add, R.id.btn_five);

        List<String> shown = inputs(openHistory());
        // The list is newest first, so the last row is the oldest entry; the size bounds allow any
        // of the other three to be trimmed.
        assertTrue(shown.toString(), shown.size() >= 1 && shown.size() <= 4);
        assertEquals("1+1", shown.get(shown.size() - 1));
        assertFalse(shown.contains("2+2"));
        // only what is shown is trimmed: the store keeps all five
        assertEquals(5, stored(BuiltInMode.COMPUTE));
    }

    @Test
    public void listsEveryModeAndDeletesOneEntry() throws Exception {
        // The same sum in COMPUTE and in COMPLEX gives two rows with equal input and output, so
        // only the mode label tells them apart.
        keys.calculate("3", R.id.btn_one, R.id.btn_add, R.id.btn_two);
        keys.pickMode(BuiltInMode.COMPLEX);
        keys.calculate("3", R.id.btn_one, R.id.btn_add, R.id.btn_two);
        // the COMPLEX display may still show the last result: wait for its own entry
        keys.waitFor(() -> stored(BuiltInMode.COMPLEX) == 1);

        HistoryActivity history = openHistory();
        List<View> rows = rows(history);
        assertEquals(2, rows.size());
        String complex = BuiltInMode.COMPLEX.getTitle(activity).toString();
        String compute = BuiltInMode.COMPUTE.getTitle(activity).toString();
        // The COMPLEX row was saved last, so it comes first.
        assertEquals(complex, text(rows.get(0), R.id.txt_mode));
        assertEquals(compute, text(rows.get(1), R.id.txt_mode));
        assertEquals("1+2", text(rows.get(1), R.id.display_input));
        assertEquals("3", text(rows.get(1), R.id.display_output));

        // the same calculation in two modes: the row tapped goes, not the first equal one
        rows.get(1).findViewById(R.id.btn_delete).performClick();
        ShadowLooper.idleMainLooper();
        // The rows are laid out again because the adapter changed after the delete.
        rows = rows(history);
        assertEquals(1, rows.size());
        assertEquals(complex, text(rows.get(0), R.id.txt_mode));
        // The deletion reached the stores: only COMPUTE lost its entry.
        assertEquals(1, stored(BuiltInMode.COMPLEX));
        assertEquals(0, stored(BuiltInMode.COMPUTE));
    }

    @Test
    public void clearsTheWholeHistory() throws Exception {
        keys.calculate("3", R.id.btn_one, R.id.btn_add, R.id.btn_two);
        HistoryActivity history = openHistory();
        assertEquals(1, rows(history).size());

        // Clearing asks first. The looper is idled so that the dialog exists, then idled again
        // after the positive button so that the list and the stores have emptied.
        history.findViewById(R.id.btn_clear).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, rows(history).size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, stored(BuiltInMode.COMPUTE));
    }

    @Test
    public void aPickedEntryComesBackToTheCalculator() throws Exception {
        // AC after the result leaves the input empty, so "7×8" later can only come from the
        // history.
        keys.calculate("56", R.id.btn_seven, R.id.btn_multiply, R.id.btn_eight);
        keys.click(R.id.btn_clear);
        HistoryActivity history = openHistory();

        rows(history).get(0).findViewById(R.id.btn_edit).performClick();
        ShadowLooper.idleMainLooper();
        // Picking an entry finishes the history with RESULT_OK.
        assertTrue(history.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(history);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Robolectric does not pass results between the two activities, so the test delivers the
        // code and the result intent to MainActivity by hand; the original request intent lets the
        // shadow match it to the pending request.
        Shadows.shadowOf(activity).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();

        assertEquals("7×8", keys.input());
        // "=" works the restored expression out again, in the background.
        keys.click(R.id.btn_equals);
        keys.waitFor(() -> keys.output().equals("56"));
        assertEquals("56", keys.output());
    }
}
