/*
 * Follows three routes to the help screen: the mode list's help button in the main activity, the
 * graph screen's help menu, and opening the document activity directly to browse, search and read.
 * Each route captures the intent the source activity started for a result and builds
 * DocumentActivity from it under Robolectric. The view flipper's displayed child tells the page: 0
 * the list, 1 an open document. shownText flattens a document view to its text lines, and rowTitle
 * lays out a list so view holders exist for the positions asked.
 */
package com.solriria.calc.casio.business.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.graph.GraphActivity;
import com.solriria.calc.casio.business.main.MainActivity;

import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.ModeRegistry;

import casio.search2.DocumentRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The help screen as the calculator's help routes open it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class);
    }

    /** The texts that the document view shows, one per line. */
    private static String shownText(View view) {
        // A TextView ends the recursion with its text and a newline; groups are walked depth-first
        // in child order, and other views add nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static void layOut(RecyclerView list) {
        // Idle first so pending adapter changes are applied before measuring the list at 480×2000
        // px.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static String rowTitle(RecyclerView list, int position) {
        layOut(list);
        // findViewHolderForAdapterPosition returns null for a position that isn't laid out, and
        // the next line then throws NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theModeListsHelpButtonOpensTheModesDocument() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_modes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modes = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Scrolling to the complex mode's index before layOut lets its row get a view holder even
        // when it lies below the first screen.
        int complex = ModeRegistry.getAllModes().indexOf(BuiltInMode.COMPLEX);
        modes.scrollToPosition(complex);
        layOut(modes);
        modes.findViewHolderForAdapterPosition(complex).itemView.findViewById(R.id.btn_document).performClick();

        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        // Child 1 means the route opened a document directly, skipping the list.
        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild());
        assertEquals(BuiltInMode.COMPLEX.getTitle(activity).toString(), activity.getTitle().toString());
        String text = shownText(activity.findViewById(R.id.document_view));
        assertTrue(text.startsWith("Complex Numbers (COMPLEX)\n"));
        // The flattened text starts with the document's heading line, and the example line proves
        // the body was rendered.
        assertTrue(text.contains("Conjg(2+3i) = 2-3i"));
    }

    @Test
    public void theGraphsHelpOpensTheGraphDocument() {
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class).setup().get();
        shadowOf(graph).clickMenuItem(R.id.action_help);

        Intent intent = shadowOf(graph).getNextStartedActivityForResult().intent;
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent).setup().get();
        assertEquals("Graph", activity.getTitle().toString());
        assertTrue(shownText(activity.findViewById(R.id.document_view)).contains("Trace: follows a function"));
    }

    @Test
    public void theListIsTrimmedByTheMarkerCheckSearchedAndOpensADocument() {
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The online help, then three entries of each index: the marker check cuts the rest.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(DocumentRequest.NONE.getTitle(), rowTitle(list, 0));
        assertEquals("Complex Numbers (COMPLEX)", rowTitle(list, 1));
        assertEquals("Abs", rowTitle(list, 4));

        MenuItem searchItem = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        searchItem.expandActionView();
        SearchView search = (SearchView) searchItem.getActionView();
        assertEquals(R.id.search_view, search.getId());
        search.setQuery("matrix", false);
        // The query "matrix" narrows the seven entries to three results, the first being the
        // matrix document.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Matrix Calculations (MATRIX)", rowTitle(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild());
        // Tapping a result flips to the document page, whose text must contain the worked
        // determinant example.
        String text = shownText((ScrollView) activity.findViewById(R.id.document_view));
        assertTrue(text.contains("Det(A) = -2"));

        // Back clears and closes the search first, then leaves the document for the whole list.
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        // At most three presses; the loop stops as soon as the list page shows, so the test passes
        // whether two or three presses are needed.
        for (int i = 0; i < 3 && flipper.getDisplayedChild() != 0; i++) {
            activity.onBackPressed();
        }
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(7, list.getAdapter().getItemCount());
        // Reaching the list consumes the back presses, so the activity must not be finishing and
        // the full seven entries return.
        assertFalse(activity.isFinishing());
    }
}
