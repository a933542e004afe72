package casio.engine.display.render.view;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Draws an indefinite integral token with its argument group.
 */
public class IntegralView {

    private IntegralView() {
    }

    /**
     * @return the index of the first token not drawn
     */
    public static int parseIntegral(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, Token token, int start) {
        return GroupView.parse(metrics, expr, views, start) + 1;
    }
}
