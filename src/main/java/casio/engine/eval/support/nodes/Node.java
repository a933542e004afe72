package casio.engine.eval.support.nodes;

import casio.calculator.validate.ExpressionFormatter;
import casio.core.array.Cell;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.operator.Operator;

/**
 * A parsed expression: its cell, written as engine text on demand, and the precedence of its
 * weakest top-level operator, which tells whether it needs brackets inside another operator.
 */
public class Node {
    /**
     * The precedence of an expression with no top-level operator: a number, a variable or a
     * bracketed group binds tighter than any operator.
     */
    public static final int ATOM = Integer.MAX_VALUE;

    private final Cell cell;

    public Node(Cell cell) {
        this.cell = cell;
    }

    public Cell getCell() {
        return cell;
    }

    public String render(EvaluateConfig config) {
        return ExpressionFormatter.format(cell, config);
    }

    public int getPrecedence() {
        int depth = 0;
        int precedence = ATOM;
        for (Token token : cell) {
            if (token instanceof ElementTypeMapper) {
                ElementTypeMapper bracket = (ElementTypeMapper) token;
                if (bracket.isOpening()) depth++;
                else if (bracket.isClosing()) depth--;
            } else if (depth == 0 && token instanceof Operator) {
                precedence = Math.min(precedence, token.getPrecedence());
            }
        }
        return precedence;
    }
}
