package casio.graph.plot;

import casio.graph.function.GraphItem;
import casio.graph2.coordinates.CoordinateSystem;

import java.util.List;

/**
 * Picks the colour of the next graph item: the first colour of the coordinate system's palette
 * that no item uses yet, or, when all are taken, the palette in turn.
 */
public final class FunctionTagger {
    private FunctionTagger() {
    }

    public static int createTag(CoordinateSystem coordinateSystem, List<GraphItem> items) {
        int[] colors = coordinateSystem.lineColors();
        for (int color : colors) {
            boolean used = false;
            for (GraphItem item : items) {
                if (item.getColor2() == color) {
                    used = true;
                    break;
                }
            }
            if (!used) return color;
        }
        return colors[items.size() % colors.length];
    }
}
