/*
 * Static queries and conversions over a token list (Cell) that share no state. They include
 * predicates that scan for a token kind, index assignment, and splitting at ColonToken into rows.
 * Others copy a list through a JSON write and read, build a two-part sequence from a fraction, and
 * search leftward for a DegreeToken before a run of digits.
 */
package casio.calculator.validate;

import casio.core.array.Cell;
import casio.core.array.Pair;
import casio.core.array.ValueMap;
import casio.engine.token.function.BitOperator;
import casio.operator.InfixOperator;
import casio.operator.Operator;
import casio.operator.PostfixOperator;
import casio.operator.PrefixOperator;
import casio.editor.token.Token;
import casio.editor.token.TokenFactory.ColonToken;
import casio.editor.token.TokenFactory.DegreeToken;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.expr.support.ExpressionBuilder;
import casio.engine.eval.support.nodes.BitOperatorNode;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;
import casio.tokens.DigitToken;
import casio.tokens.NumberToken;
import casio.token.TokenType;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class ExpressionUtils {
    /**
     * Both tests must hold: the token is an Operator instance and its type is OPERATOR_EQUAL.
     */
    public static boolean hasEquals(Cell tokens) {
        for (Token t: tokens) {
            if (t instanceof Operator && t.getType().equals(TokenType.OPERATOR_EQUAL)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only tokens reporting isPrefixOperator are cast to BaseExpression and have their key
     * compared with variableKey.
     */
    public static boolean containsVariable(Cell tokens, String variableKey) {
        for (Token t: tokens) {
            if (t.isPrefixOperator()) {
                if (((BaseExpression) t).getKey().equals(variableKey)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True for every PostfixOperator instance, whatever its type.
     */
    public static boolean isSeparator(Token token) {
        if (token instanceof PostfixOperator) {
            return true;
        }

        return false;
    }

    /**
     * True for every InfixOperator instance, whatever its type.
     */
    public static boolean isComma(Token token) {
        if (token instanceof InfixOperator) {
            return true;
        }

        return false;
    }

    /**
     * The index is stored on each token, so it goes stale after any insert or removal until this
     * runs again.
     */
    public static void assignIndices(Cell tokens) {
        for (int i = 0; i < tokens.size(); i++) {
            tokens.get(i).setIndexInList(i);
        }
    }

    public static boolean isAdditive(Token token) {
        if (token == null) {
            return false;
        }
        // The null guard above is needed because the non-short-circuit | evaluates all three
        // operands, each of which reads token.
        return token instanceof PrefixOperator | token.getType().equals(TokenType.OPERATOR_SUBTRACT)
                | token.getType().equals(TokenType.OPERATOR_PLUS);
    }

    public static boolean hasFractionBreak(Cell tokens) {
        for (Token token : tokens) {
            if (token instanceof ColonToken) {
                return true;
            }
        }

        return false;
    }

    /**
     * Colon tokens are dropped and split the list, so the result always has one more row than
     * there are colons. Example: a : b c : gives [a], [b, c] and an empty last row; an empty list
     * gives one empty row.
     */
    public static ArrayList<Cell> splitRows(Cell tokens) {
        ArrayList<Cell> data = new ArrayList<>();
        Cell current = new Cell();
        for (Token t : tokens) {
            if (t instanceof ColonToken) {
                data.add(current);
                current = new Cell();
                continue;
            }
            current.add(t);
        }
        data.add(current);

        return data;
    }

    public static boolean hasIncompleteInput(Cell tokens) {
        for (Token t : tokens) {
            if (t.isPrefixOperator()) {
                if (t.isOperator()) {
                    continue;
                }
                return true;
            }
        }

        return false;
    }

    public static boolean hasNonEmptyField(Cell tokens) {
        for (Token t : tokens) {
            if (t instanceof BaseExpression) {
                BaseExpression be = (BaseExpression) t;
                // Only builtin BaseExpression tokens count, and only when their expression is not
                // empty.
                if (BuiltinFunctions.isBuiltin(be) && !be.getExpression().isEmpty()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean hasSubstitution(Cell tokens) {
        for (Token token : tokens) {
            if (token instanceof BitOperator) {
                // A BitOperatorNode is built for each BitOperator, and the first valid one ends
                // the scan.
                BitOperatorNode t = new BitOperatorNode((BitOperator) token);
                if (t.isValid()) return true;
            }
        }

        return false;
    }

    /**
     * Writing to a ValueMap and reading back yields a new token list. If any step throws, the
     * fallback below builds the result from the input list instead.
     */
    public static Cell simplify(Cell tokens) {
        try {
            ValueMap data = new ValueMap();
            JsonTokenWriter writer = new JsonTokenWriter();
            writer.writeTokens(tokens, data);
            JsonTokenReader reader = new JsonTokenReader();
            return reader.readTokens(data);
        } catch (Exception e) {
            // Fall back to a plain copy
        }

        return new Cell(tokens);
    }

    /**
     * Numerator and denominator each become a NumberToken in a one-element Cell, passed to
     * buildSequence in that order; for 3/4 these are 3 and 4.
     */
    public static Cell rangeToBlock(org.hipparchus.fraction.BigFraction range) {
        return ExpressionBuilder.buildSequence(Cell.valueOf(new NumberToken(range.getNumerator())),
                Cell.valueOf(new NumberToken(range.getDenominator())));
    }

    /**
     * Example: for [D, 1, 2], where D is a DegreeToken and 1 and 2 are DigitTokens, a startIndex
     * of 2 passes indices 2 and 1 and stops at 0, returning (0, D). A negative startIndex, digits
     * reaching the list start, or a non-degree token before the digits gives null.
     */
    public static Pair<Integer, Token> findFractionAt(Cell tokens, int startIndex) {
        int end = startIndex;
        // Skip back over digits
        while (true) {
            if (end < 0) {
                return null;
            }
            if (!(tokens.get(end) instanceof DigitToken)) {
                break;
            }
            end--;
        }

        if (tokens.get(end) instanceof DegreeToken) {
            return new Pair<>(end, tokens.get(end));
        }

        return null;
    }

    private FloatBuffer floatBuffer() {
        return null;
    }

    protected Long count;

    protected Exception exception;

    private String label;

    protected ExceptionInInitializerError initError() {
        return null;
    }

    protected NoClassDefFoundError error;

    public UnknownError unknownError() {
        return null;
    }
}
