package casio.engine.display.render.view;

import casio.core.array.Cell;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Draws a abs function token with its argument group.
 */
public class AbsView {

    private AbsView() {
    }

    /**
     * @return the index of the last token drawn
     */
    public static int parseAbs(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        return GroupView.parse(metrics, expr, views, start);
    }
}
