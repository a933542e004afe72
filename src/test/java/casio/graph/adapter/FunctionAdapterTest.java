/*
 * Tests the function list adapter on a real RecyclerView under Robolectric, over a list of graph
 * items that the tests and the adapter share. Text set into row fields, added rows and removed
 * rows therefore show up directly in that list. Rows are reached by forcing a measure and layout
 * pass before editing their fields. One test saves the edited list with the graph saver and reads
 * it back, which ties the adapter's edits to the document format.
 */
package casio.graph.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph.function.ParametricItem;
import casio.graph.function.PointItem;
import casio.graph.function.PolarFunction;
import casio.graph.plot.FunctionTagger;
import casio.graph.plot.PlotStyles;
import casio.graph2.GraphDocumentReader;
import casio.graph2.GraphSaver;

import com.solriria.calc.casio.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FunctionAdapterTest {
    /**
     * The adapter is given this same list, so the assertions see every change it makes.
     */
    private final List<GraphItem> items = new ArrayList<>();
    private RecyclerView list;
    private FunctionAdapter adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FunctionAdapter(items);
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    private View row(int position) {
        // Holders exist only for rows that have been laid out, so without this exact 480 by 4000
        // pass findViewHolderForAdapterPosition returns null; the tall height leaves room for each
        // row the tests add.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Setting the text is what drives the row's editing, as if it had been typed; the field is
     * returned so that its error can be checked.
     */
    private EditText type(int position, int field, String text) {
        EditText edit = row(position).findViewById(field);
        edit.setText(text);
        return edit;
    }

    private int nextColor() {
        // The tag is computed from the items already in the list, so calling it before each add
        // gives a colour that differs from the earlier ones, and on an empty list it gives
        // PlotStyles.STYLES[0], as the round-trip test asserts.
        return FunctionTagger.createTag(new PlotStyles(), items);
    }

    @Test
    public void aRowBoundToAnotherItemLeavesTheEarlierItemAsItWas() {
        items.add(new CartesianFunction("x+1", nextColor()));
        items.add(new CartesianFunction("x^2", nextColor()));
        items.add(new PolarFunction("2", nextColor(), 0, 1));
        items.add(new PolarFunction("3", nextColor(), 0, 2));
        // Positions 0 and 1 are both Cartesian and 2 and 3 both polar, so one holder of each type
        // is bound to one item and then rebound to the next; the assertions check that showing the
        // second item's text did not write back into the first.
        for (int first = 0; first < 4; first += 2) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
            adapter.bindViewHolder(holder, first);
            adapter.bindViewHolder(holder, first + 1);
        }
        assertEquals("x+1", ((CartesianFunction) items.get(0)).getExpression());
        assertEquals("2", ((PolarFunction) items.get(2)).getExpression());
        assertEquals(1, ((PolarFunction) items.get(2)).getEndPolar(), 0);
    }

    @Test
    public void rowsAddEditAndRemoveItemsThatTheSaverWritesBack() throws Exception {
        adapter.addFunction(new CartesianFunction(nextColor()));
        type(0, R.id.edit_function, "x^2-1");
        adapter.addFunction(new CartesianFunction(nextColor()));
        type(1, R.id.edit_function, "x+1");
        adapter.addFunction(new PolarFunction(nextColor()));
        type(2, R.id.edit_function, "2*sin(t)");
        type(2, R.id.edit_end_polar, "3.14");
        adapter.addFunction(new ParametricItem(nextColor()));
        type(3, R.id.edit_function_x, "cos(t)");
        type(3, R.id.edit_function_y, "sin(t)");
        adapter.addFunction(new PointItem(nextColor()));
        type(4, R.id.edit_x, "2");
        type(4, R.id.edit_y, "3");
        assertEquals(5, adapter.getItemCount());

        // Removing row 1 drops "x+1", so four items are saved and the polar function moves to
        // index 1.
        row(1).findViewById(R.id.btn_remove).performClick();
        assertEquals(4, items.size());

        File file = new File(list.getContext().getFilesDir(), "graph/Graph1.xml");
        new GraphSaver().save(items, file);
        List<GraphItem> read = new ArrayList<>();
        new GraphDocumentReader().readFile(read, file);

        assertEquals(4, read.size());
        assertEquals("x^2-1", ((CartesianFunction) read.get(0)).getExpression());
        // x^2-1 at x=2 gives 4-1 = 3, so the read expression is parsed, not only kept as text.
        assertEquals(3, ((CartesianFunction) read.get(0)).evaluate(2), 1e-12);
        assertEquals("2*sin(t)", ((PolarFunction) read.get(1)).getExpression());
        assertEquals(3.14, ((PolarFunction) read.get(1)).getEndPolar(), 1e-12);
        assertEquals("sin(t)", ((ParametricItem) read.get(2)).getFunctionY());
        assertEquals(Double.valueOf(3), ((PointItem) read.get(3)).getY());
        assertEquals(PlotStyles.STYLES[0], read.get(0).getColor2());
        assertNotEquals(read.get(0).getColor2(), read.get(1).getColor2());
    }

    @Test
    public void anInvalidFunctionIsShownOnItsFieldAndTheLastGoodOneStays() {
        adapter.addFunction(new CartesianFunction("x+1", nextColor()));

        // A rejected expression sets an error on the field and leaves the item unchanged, so after
        // two bad inputs the item still holds "x+1".
        EditText edit = type(0, R.id.edit_function, "x+*2");
        assertTrue(edit.getError().toString().startsWith("Syntax error"));
        edit = type(0, R.id.edit_function, "z+1");
        assertEquals("Undefined variable: z", edit.getError().toString());
        assertEquals("x+1", ((CartesianFunction) items.get(0)).getExpression());

        type(0, R.id.edit_function, "x-1");
        // x-1 at x=2 gives 1, so a valid edit replaces the kept expression.
        assertEquals(1, ((CartesianFunction) items.get(0)).evaluate(2), 1e-12);
    }
}
