package casio.engine.display.render.view;

import java.util.ArrayList;

import casio.core.array.Cell;
import casio.engine.display.NodeFactory;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

/**
 * A derivative, d/dx: its head is shown by its name; its bracket group follows as ordinary
 * tokens.
 */
public class DerivativeView {
    private DerivativeView() {
    }

    /**
     * Returns the head's index.
     */
    public static int parseDerivative(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        views.add(NodeFactory.createNode(metrics, expr.get(start)));
        return start;
    }
}
