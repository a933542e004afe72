package casio.engine.display.render.view;

import java.util.ArrayList;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.display.NodeFactory;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

/**
 * The head of a function with several arguments, shown by its name; its bracket group follows as
 * ordinary tokens.
 */
public class LogView {
    private LogView() {
    }

    /**
     * Returns the head's index.
     */
    public static int parseLog(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, Token token, int start) {
        views.add(NodeFactory.createNode(metrics, token));
        return start;
    }
}
