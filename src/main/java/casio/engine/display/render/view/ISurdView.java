package casio.engine.display.render.view;

import casio.core.array.Cell;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Draws a isurd function token with its argument group.
 */
public class ISurdView {

    private ISurdView() {
    }

    /**
     * @return the index of the last token drawn
     */
    public static int parseISurd(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        return GroupView.parse(metrics, expr, views, start);
    }
}
