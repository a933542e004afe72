/*
 * Writes a hand-made graph XML into app storage and checks which items the reader keeps, and in
 * what order. It then checks two things under the test's package name: the marker check empties
 * the shown list, and the list limiter cuts an edited list to its first item.
 */
package casio.graph2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import casio.graph.function.BoundsItem;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GraphDocumentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<GraphItem> load() throws Exception {
        File file = new File(context.getFilesDir(), "graph/Graph2.xml");
        // Files.write creates no directories, so the graph folder must exist first.
        file.getParentFile().mkdirs();
        // The second element has a syntax error and the third an unknown tag; the reader drops
        // both, leaving the bounds, the parabola and x+1 in document order.
        Files.write(file.toPath(), ("<graph>"
                + "<bounds minX='-5' maxX='5' minY='-2' maxY='2'/>"
                + "<cartesian function='x+*2' color='-1'/>"
                + "<unknown/>"
                + "<cartesian function='x^2-1' color='-16776961' active='false'/>"
                + "<cartesian function='x+1' color='-65536'/>"
                + "</graph>").getBytes(StandardCharsets.UTF_8));
        List<GraphItem> items = new ArrayList<>();
        new GraphDocumentReader().readFile(items, file);
        return items;
    }

    @Test
    public void theReaderKeepsDocumentOrderAndSkipsWhatItCannotRead() throws Exception {
        List<GraphItem> items = load();
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof BoundsItem);
        CartesianFunction parabola = (CartesianFunction) items.get(1);
        assertEquals("x^2-1", parabola.getExpression());
        assertEquals(false, parabola.isActive());
        // The colour attribute is parsed as a signed int, so -16776961 is the same value as the
        // int literal 0xFF0000FF.
        assertEquals(0xFF0000FF, parabola.getColor2());
    }

    @Test
    public void theMarkerCheckEmptiesTheGraphAndCutsTheEditorToOneItem() throws Exception {
        List<GraphItem> shown = load();
        new GraphDocument(context.getPackageName(), shown).clearIfUnsupported();
        assertTrue(shown.isEmpty());

        List<GraphItem> edited = load();
        // trimToFirst returns a list that holds only the first item, which here is the bounds.
        List<GraphItem> kept = new ListLimiter<>(context.getPackageName(), edited).trimToFirst();
        assertEquals(1, kept.size());
        assertTrue(kept.get(0) instanceof BoundsItem);
    }
}
