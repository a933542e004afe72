/*
 * Turns a fraction block of tokens into a view. It cuts the block out and reads its first term
 * group as the numerator. It steps over an optional fraction operator and reads a following term
 * group as the denominator. Both are stacked around a fraction line between the block's own
 * bracket tokens.
 */
package casio.engine.display.render.view;

import java.util.ArrayList;

import casio.calculator.validate.GroupExtractor;
import casio.core.array.Cell;
import casio.engine.display.ExpressionFormatter;
import casio.engine.display.NodeFactory;
import casio.equation.view.BoxView;
import casio.equation.view.RowView;
import casio.equation.view.View2;
import casio.render.symbol.SymbolMetrics;
import casio.token.TokenType;

/**
 * A fraction block, [ [numerator] / [denominator] ], drawn as the numerator over a bar over the
 * denominator.
 */
public class FractionOpenView extends BoxView {

    private FractionOpenView(SymbolMetrics metrics, ArrayList<View2> views) {
        super(metrics, views);
    }

    /**
     * Reads the block that opens at start and returns the index of its closing bracket.
     */
    public static int parseFractionOpen(SymbolMetrics metrics, Cell expr, ArrayList<View2> views, int start) {
        Cell block = GroupExtractor.extract(expr, start, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        // Index 1 skips the block's opening bracket, so the numerator is the term group right
        // after it, with its brackets included.
        Cell numerator = GroupExtractor.extract(block, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // This is the index just past the numerator: a three-token numerator that starts at 1 puts
        // next at 4.
        int next = 1 + numerator.size();
        ArrayList<View2> stack = new ArrayList<>();
        BoxView top = new BoxView(metrics, ExpressionFormatter.buildNodes(metrics, numerator));
        top.setExtraOffset(1);
        stack.add(top);
        stack.add(NodeFactory.createFractionLine(metrics));
        // The operator is stepped over and not drawn, because the fraction line takes its place.
        if (next < block.size() && block.get(next).getType() == TokenType.OPERATOR_FRACTION) next++;
        // Without a second term group, the column holds only the numerator and the line.
        if (next < block.size() && block.get(next).getType() == TokenType.B_TERM_OPEN) {
            Cell denominator = GroupExtractor.extract(block, next, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            BoxView bottom = new BoxView(metrics, ExpressionFormatter.buildNodes(metrics, denominator));
            bottom.setExtraOffset(1);
            stack.add(bottom);
        }
        RowView column = new RowView(metrics, stack);
        column.setGravity(1);
        column.setBaselineAlignedChildIndex(1);

        ArrayList<View2> parts = new ArrayList<>();
        parts.add(NodeFactory.createNode(metrics, block.get(0)));
        parts.add(column);
        // An unclosed block runs to the end of the cell, so the last token is added only when it
        // really is the closing bracket.
        if (block.get(block.size() - 1).getType() == TokenType.B_FRACTION_CLOSE) {
            parts.add(NodeFactory.createNode(metrics, block.get(block.size() - 1)));
        }
        views.add(new FractionOpenView(metrics, parts));
        // This is the block's last index: a block of 9 tokens that starts at 4 gives 12.
        return start + block.size() - 1;
    }
}
