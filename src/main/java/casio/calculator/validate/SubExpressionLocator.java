/*
 * Scans a token list leftward to find where the operand ending at a given position begins. A
 * bracketed group, a superscript with its base, a sqrt or abs group, a fraction, or a run of
 * high-precedence tokens is taken as one unit. findStart and findEnd test closing brackets in a
 * similar order, matching each to its opener by counting nesting depth or by the size of the group
 * GroupExtractor returns. They then recurse to absorb what precedes the group. findStart treats
 * its argument as an exclusive bound and never returns null; findEnd examines the token at its
 * argument and returns null when no case applies.
 */
package casio.calculator.validate;

import casio.core.array.Cell;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.engine.token.function.BitOperator;
import casio.editor.token.Token;
import casio.token.TokenType;

import java.io.InterruptedIOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;

public class SubExpressionLocator {
    public InterruptedIOException interruptedError;
    public ByteOrder byteOrder;
    private IntBuffer intBuffer;

    /**
     * end is an exclusive bound: the token examined is the one at end - 1, and returning end
     * unchanged means nothing before it belongs to the operand.
     */
    public static int findStart(Cell tokens, int end) {
        if (end <= 0) {
            return 0;
        }
        end--;

        Token token = tokens.get(end);
        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_PARENTHESES_CLOSE) {
            // Look backward, find the matching open parentheses
            int balance = 1, i;
            // The decrement after the match leaves i one below the opener. Example: for x ( y )
            // with end 4, balance reaches 0 at index 1 and i ends at 0, so the recursion gets
            // bound 1 and examines x. An unmatched ')' runs i to -1, giving 0.
            for (i = end - 1; i >= 0 && balance != 0; i--) {
                Token t1 = tokens.get(i);
                if (t1 instanceof ElementTypeMapper) {
                    if (((ElementTypeMapper) t1).getType() == TokenType.B_PARENTHESES_OPEN) {
                        balance--;
                    } else if (((ElementTypeMapper) t1).getType() == TokenType.B_PARENTHESES_CLOSE){
                        balance++;
                    }
                }
            }

            // Also take in a BitOperator directly before '('
            if (i >= 0 && tokens.get(i) instanceof BitOperator) {
                // With a BitOperator at index 0 in that example, i becomes -1 and the recursive
                // call returns 0, so the operator starts the range.
                i--;
            }

            return findStart(tokens, i + 1);
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            // Look backward, find the matching open superscript
            int balance = 1, i;
            for (i = end - 1; i >= 0 && balance != 0; i--) {
                Token t1 = tokens.get(i);
                if (t1 instanceof ElementTypeMapper) {
                    if (((ElementTypeMapper) t1).getType() == TokenType.B_SUPERSCRIPT_OPEN) {
                        balance--;
                    } else if (((ElementTypeMapper) t1).getType() == TokenType.B_SUPERSCRIPT_CLOSE){
                        balance++;
                    }
                }
            }

            // Passing i itself as the bound keeps the one token just before the opener as the
            // base. Example: b a S 2 s, with S and s the superscript brackets and end 5, leaves i
            // at 1, so a is included and b is examined next.
            return findStart(tokens, i);
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_SQRT_CLOSE) {
            // Look backward, find the matching open sqrt bracket
            Cell sqrtBody = GroupExtractor.extractGroup(tokens, end, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
            // The new bound is end minus the size of the group GroupExtractor returns for the sqrt
            // pair; the abs branch below does the same.
            return findStart(tokens, end - sqrtBody.size());
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_ABS_CLOSE) {
            // Look backward, find the matching open abs bracket
            Cell absBody = GroupExtractor.extractGroup(tokens, end, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
            return findStart(tokens, end - absBody.size());
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_FRACTION_CLOSE) {
            // Look backward, find the matching open fraction bracket
            Cell fractionBody = GroupExtractor.extractGroup(tokens, end, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
            // No recursion here, so nothing before the fraction group joins the operand.
            return end - fractionBody.size() + 1;
        }

        if (token.getPrecedence() > 120) {
            // Walk back over the run of tokens with precedence above 120
            for (int i = end - 1; i >= 0; i--) {
                Token t = tokens.get(i);
                if (t.getPrecedence() <= 120) {
                    // Example: precedences 100, 130, 150 with end 3 examine index 2, step past 130
                    // at index 1 and stop at 100, returning 1.
                    return i+1;
                }
            }
            return 0;
        }

        // Otherwise the range starts at the given position
        return end + 1;
    }

    public static Integer findEnd(Cell tokens, int start) {
        if (start <= 0) {
            return 0;
        }

        Token token = tokens.get(start);
        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_PARENTHESES_CLOSE) {
            Cell group = GroupExtractor.extractGroup(tokens, start, TokenType.B_PARENTHESES_OPEN,
                    TokenType.B_PARENTHESES_CLOSE);

            // For a group of k tokens ending at start, its first index is start - k + 1; for
            // example, k = 3 and start 5 give 3.
            int openIndex = start - group.size() + 1;

            // Also take in a BitOperator at the opening position
            if (openIndex >= 0 && tokens.get(openIndex) instanceof BitOperator) {
                openIndex --;
            }

            // A null from the recursion means the token before the group matched no case, so the
            // opener or BitOperator index becomes the result. The other recursive branches return
            // a null unchanged.
            Integer endIndex = findEnd(tokens, openIndex - 1);
            if (endIndex == null) {
                endIndex = openIndex;
            }

            return endIndex;
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_ABS_CLOSE) {
            // Look backward, find the matching open abs bracket
            Cell absBody = GroupExtractor.extractGroup(tokens, start, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
            return findEnd(tokens, start - absBody.size());
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_SQRT_CLOSE) {
            // Look backward, find the matching open sqrt bracket
            Cell sqrtBody = GroupExtractor.extractGroup(tokens, start, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);
            return findEnd(tokens, start - sqrtBody.size());
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_SUPERSCRIPT_CLOSE) {
            // Look backward, find the matching open superscript
            Cell superscriptBody = GroupExtractor.extractGroup(tokens, start, TokenType.B_SUPERSCRIPT_OPEN,
                    TokenType.B_SUPERSCRIPT_CLOSE);
            return findEnd(tokens, start - superscriptBody.size() + 1 - 1);
        }

        if (token instanceof ElementTypeMapper && token.getType() == TokenType.B_FRACTION_CLOSE) {
            // Look backward, find the matching open fraction bracket
            Cell fractionBody = GroupExtractor.extractGroup(tokens, start, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
            // As in findStart, the fraction branch returns directly without recursing.
            return start - fractionBody.size() + 1;
        }

        if (token.getPrecedence() > 120) {
            // Walk back over the run of tokens with precedence above 120
            for (int i = start - 1; i >= 0; i--) {
                Token t = tokens.get(i);
                if (t.getPrecedence() <= 120) {
                    return i + 1;
                }
            }
            return 0;
        }

        return null;
    }

    private DoubleBuffer doubleBuffer() {
        return null;
    }

    protected Comparable sortKey() {
        return null;
    }

    protected BufferUnderflowException underflow() {
        return null;
    }

    public AssertionError assertionError() {
        return null;
    }
}
