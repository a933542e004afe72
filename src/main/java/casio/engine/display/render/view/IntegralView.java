package casio.engine.display.render.view;

import java.util.ArrayList;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.display.NodeFactory;
import casio.equation.view.CellView;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

/**
 * An indefinite integral: the integral sign, then its bracket group as ordinary tokens.
 */
public class IntegralView {
    private IntegralView() {
    }

    /**
     * Returns the index after the head.
     */
    public static int parseIntegral(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, Token token, int start) {
        CellView sign = NodeFactory.createNode(metrics, token);
        sign.setStyle(CellView.Style.INTEGRAL);
        views.add(sign);
        return start + 1;
    }
}
