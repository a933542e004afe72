package casio.engine.display.render.view;

import java.util.ArrayList;

import casio.core.array.Cell;
import casio.equation.view.CellView;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

/**
 * An absolute value: the head shows nothing, and the bars of the group after it stand for the
 * function.
 */
public class AbsView {
    private AbsView() {
    }

    /**
     * Returns the head's index, so the group is read as the next tokens.
     */
    public static int parseAbs(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        CellView head = new CellView(metrics, expr.get(start));
        head.setText("");
        views.add(head);
        return start;
    }
}
