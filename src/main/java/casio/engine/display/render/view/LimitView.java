package casio.engine.display.render.view;

import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;

import java.util.ArrayList;

/**
 * Draws a limit function token with its argument group.
 */
public class LimitView {

    private LimitView() {
    }

    /**
     * @return the index of the last token drawn
     */
    public static int parseLimit(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, Token token, int start) {
        return GroupView.parse(metrics, expr, views, start);
    }
}
