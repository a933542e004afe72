package casio.engine.display.render.view;

import casio.core.array.Cell;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Draws a sqrt function token with its argument group.
 */
public class SqrtView {

    private SqrtView() {
    }

    /**
     * @return the index of the last token drawn
     */
    public static int parseSqrt(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        return GroupView.parse(metrics, expr, views, start);
    }
}
