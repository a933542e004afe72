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

import casio.search2.DocumentRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help screen as the calculator's help routes open it. */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    private static final String EXTRA_DOCUMENT =
            "com.solriria.calc.casio.business.document.ytivitcAtnemucoD_inmKBubFzYdkPvPCXyZoYQgkuRDvjQ.EXTRA_DOCUMENT";

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), DocumentActivity.class);
    }

    /** The texts that the document view shows, one per line. */
    private static String shownText(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shownText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String rowTitle(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void aModesHelpButtonOpensItsDocument() {
        DocumentRequest request = new DocumentRequest("help/Complex Numbers.xml", "Complex", null);
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class,
                intent().putExtra(EXTRA_DOCUMENT, request)).setup().get();

        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild());
        assertEquals("Complex", activity.getTitle().toString());
        String text = shownText(activity.findViewById(R.id.document_view));
        assertTrue(text.startsWith("Complex Numbers (COMPLEX)\n"));
        assertTrue(text.contains("Conjg(2+3i) = 2-3i"));
    }

    @Test
    public void theListIsTrimmedByTheMarkerCheckSearchedAndOpensADocument() {
        DocumentActivity activity = Robolectric.buildActivity(DocumentActivity.class, intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The online help, then three entries of each index: the marker check cuts the rest.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(DocumentRequest.NONE.getTitle(), rowTitle(list, 0));
        assertEquals("Complex Numbers (COMPLEX)", rowTitle(list, 1));
        assertEquals("AntihermitianMatrixQ", rowTitle(list, 4));

        MenuItem searchItem = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        searchItem.expandActionView();
        SearchView search = (SearchView) searchItem.getActionView();
        assertEquals(R.id.search_view, search.getId());
        search.setQuery("matrix", false);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Matrix Calculations (MATRIX)", rowTitle(list, 0));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, ((ViewFlipper) activity.findViewById(R.id.view_flipper)).getDisplayedChild());
        String text = shownText((ScrollView) activity.findViewById(R.id.document_view));
        assertTrue(text.contains("Det(A) = -2"));

        // Back clears and closes the search first, then leaves the document for the whole list.
        ViewFlipper flipper = activity.findViewById(R.id.view_flipper);
        for (int i = 0; i < 3 && flipper.getDisplayedChild() != 0; i++) {
            activity.onBackPressed();
        }
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(7, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
