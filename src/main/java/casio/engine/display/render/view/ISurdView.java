package casio.engine.display.render.view;

import java.util.ArrayList;

import casio.core.array.Cell;
import casio.engine.display.NodeFactory;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

/**
 * A root of a given degree, shown by the name of its head; its bracket group follows as
 * ordinary tokens.
 */
public class ISurdView {
    private ISurdView() {
    }

    /**
     * Returns the head's index.
     */
    public static int parseISurd(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        views.add(NodeFactory.createNode(metrics, expr.get(start)));
        return start;
    }
}
