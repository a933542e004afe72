package casio.engine.display.render.view;

import casio.calculator.validate.GroupExtractor;
import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.equation.view.BoxView;
import casio.equation.view.RowView;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;
import casio.token.TokenType;

import java.util.ArrayList;

/**
 * Draws a fraction block (open, numerator term, fraction bar, denominator term, close) as the
 * numerator stacked over a line over the denominator.
 */
public class FractionOpenView {

    private FractionOpenView() {
    }

    /**
     * @return the index of the block's closing token
     */
    public static int parseFractionOpen(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        Cell block = GroupExtractor.extract(expr, start, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        Cell upper = GroupExtractor.extract(block, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        Cell lower = GroupExtractor.extract(block, 2 + upper.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        BoxView numerator = new BoxView(metrics, ExpressionFormatter.buildNodes(metrics, inner(upper)));
        BoxView denominator = new BoxView(metrics, ExpressionFormatter.buildNodes(metrics, inner(lower)));
        numerator.setExtraOffset(1);
        denominator.setExtraOffset(1);
        RowView stack = new RowView(metrics);
        stack.addChild(numerator);
        stack.addChild(NodeFactory.createFractionLine(metrics));
        stack.addChild(denominator);
        stack.setGravity(1);
        stack.setBaselineAlignedChildIndex(1);
        views.add(stack);
        return start + block.size() - 1;
    }

    /**
     * The term without its brackets; empty when the term is missing.
     */
    private static Cell inner(Cell term) {
        return term.size() < 2 ? new Cell() : term.slice(1, term.size() - 1);
    }
}
