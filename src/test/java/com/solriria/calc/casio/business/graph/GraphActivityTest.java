/*
 * Robolectric tests of the two graph screens, fed with graph files written by GraphSaver and
 * opened through the KEY_DOCUMENT_FILE extra. The extra is given either as a plain name that
 * GraphListFragment.getGraphFile resolves, or as an absolute path. Native graphics mode makes the
 * view's bitmap hold real pixels. The tests check the drawn grid, the image-export share intent,
 * the subtitle for a file opened by path, and the editor's item limit together with saving on
 * pause.
 */
package com.solriria.calc.casio.business.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph.function.PolarFunction;
import casio.graph2.GraphDocumentReader;
import casio.graph2.GraphListFragment;
import casio.graph2.GraphSaver;

import com.solriria.calc.casio.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The graph screens as the menu, the calculator's export and the graph's edit action open them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphActivityTest {
    /**
     * Opaque ARGB colours given to the saved functions.
     */
    private static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Writes y = x²-1 in red and y = x+1 in blue to the file the name resolves to, and returns
     * that file so a test can open it by path or read it back.
     */
    private File saveTwoFunctions(String name) throws Exception {
        File file = GraphListFragment.getGraphFile(context, name);
        List<GraphItem> items = Arrays.asList(new CartesianFunction("x^2-1", RED), new CartesianFunction("x+1", BLUE));
        new GraphSaver().save(items, file);
        return file;
    }

    private Intent open(Class<?> screen, String file) {
        return new Intent(context, screen).putExtra(GraphListFragment.KEY_DOCUMENT_FILE, file);
    }

    @Test
    public void theMenuOpensTheGraphWithItsGridAndTheMarkerCheckEmptiesIt() throws Exception {
        saveTwoFunctions("Graph1.xml");
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class,
                open(GraphActivity.class, "Graph1.xml")).setup().get();

        GraphView view = activity.findViewById(R.id.graph_view);
        RecyclerView legend = activity.findViewById(R.id.list_graph_legend);
        Bitmap bitmap = view.getBitmap();
        // A pixel on the y axis at y = -5 is a dark neutral grey: red below 128 and equal to blue.
        int axis = bitmap.getPixel(view.toScreenX(0), view.toScreenY(-5));
        assertTrue(Color.red(axis) < 128 && Color.red(axis) == Color.blue(axis));
        assertEquals(Color.WHITE, bitmap.getPixel(view.toScreenX(3), view.toScreenY(8)));
        assertEquals(0, legend.getAdapter().getItemCount());
        // With this document loaded, turning on the root markers reports false.
        assertFalse(view.setShowRoots(true));
    }

    @Test
    public void theImageExportSharesTheGraphThroughAContentUri() throws Exception {
        saveTwoFunctions("Graph1.xml");
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class,
                open(GraphActivity.class, "Graph1.xml")).setup().get();

        // The export menu action starts a chooser; the intent it wraps carries the image in
        // EXTRA_STREAM.
        shadowOf(activity).clickMenuItem(R.id.action_export_to_image);
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // A read that returns at least 0 shows the URI resolves to a stream with at least one
        // byte.
        assertTrue(context.getContentResolver().openInputStream(image).read() >= 0);
    }

    @Test
    public void theCalculatorsExportOpensTheSavedFileByItsPath() throws Exception {
        File file = saveTwoFunctions("Solve.xml");
        // The intent carries the full path, the same form the calculator's export sends.
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class,
                open(GraphActivity.class, file.getAbsolutePath())).setup().get();

        // Only the file name, not the whole path, appears as the subtitle.
        assertEquals("Solve.xml", activity.getSupportActionBar().getSubtitle());
        RecyclerView legend = activity.findViewById(R.id.list_graph_legend);
        assertEquals(0, legend.getAdapter().getItemCount());
    }

    @Test
    public void theEditorKeepsTheFirstItemAddsOneAndSavesOnLeaving() throws Exception {
        File file = saveTwoFunctions("Graph1.xml");
        ActivityController<GraphWorkspaceActivity> controller = Robolectric.buildActivity(
                GraphWorkspaceActivity.class, open(GraphWorkspaceActivity.class, "Graph1.xml")).setup();
        GraphWorkspaceActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The editor opens with a single item from the two-function file, namely the first one, as
        // the saved result shows.
        assertEquals(1, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_add).performClick();
        ListView kinds = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The add button shows a list of item kinds; entry 1 adds a polar function, as the cast of
        // the saved item confirms.
        kinds.performItemClick(kinds.getChildAt(1), 1, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // Measuring and laying out the list creates holders, so the new row's editor can be found.
        list.layout(0, 0, 480, 2000);
        EditText polar = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit_function);
        polar.setText("2");

        // A third item needs the trial or the licence: the upgrade offer shows instead.
        activity.findViewById(R.id.btn_add).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The refused add leaves the list at two items.
        assertEquals(2, list.getAdapter().getItemCount());

        // Pausing the activity writes the items back to the file it opened.
        controller.pause();
        List<GraphItem> saved = new ArrayList<>();
        new GraphDocumentReader().readFile(saved, file);
        assertEquals(2, saved.size());
        assertEquals("x^2-1", ((CartesianFunction) saved.get(0)).getExpression());
        // The polar item keeps the expression typed into its row.
        assertEquals("2", ((PolarFunction) saved.get(1)).getExpression());
    }
}
