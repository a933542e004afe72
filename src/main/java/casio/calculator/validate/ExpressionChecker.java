/*
 * Checks a token list for errors that need no surrounding context and throws on the first one
 * found. validate numbers the tokens and clears their error flags, then rejects an empty list, any
 * EMPTY_BLOCK tokens, and closing brackets without a matching opener, in that order. evaluate runs
 * validate, renders the parsed list to a string and parses it with the matheclipse EvalEngine,
 * reporting success or any exception through the callback.
 */
package casio.calculator.validate;

import casio.core.array.Cell;
import casio.engine.calc.task.CalcTask;
import casio.e.a.result.PairResult;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.token.DetailedException;
import casio.engine.error.token.ExtraPositionException;
import casio.engine.error.token.UnbalancedBracketException;
import casio.expr.support.ElementEvaluator;
import casio.token.TokenType;

import java.util.Stack;

// Only context-free errors
public class ExpressionChecker {
    private IllegalArgumentException error;

    /**
     * Indices are set before any check so every token carries its current list position. Flags are
     * reset so no token keeps an error mark from an earlier run. On an empty list, checkNotEmpty
     * throws before the later checks start.
     */
    public static void validate(Cell inputTokens) {
        ExpressionUtils.assignIndices(inputTokens);
        clearFlags(inputTokens);
        checkNotEmpty(inputTokens);
        checkEmptyBlocks(inputTokens);
        checkBrackets(inputTokens);
    }

    public static void evaluate(Cell tokens, EvaluateConfig configs, CalcTask.ResultCallback callback) {
        try {
            validate(tokens);
            String exprString = ElementEvaluator.parse(tokens).render(configs);
            // The parsed result is discarded; this call only makes input that the engine rejects
            // surface as an exception.
            org.matheclipse.core.eval.EvalEngine.get().parse(exprString);
            callback.onResult(new PairResult(tokens));
        } catch (Exception e) {
            // Any exception from validation, rendering, parsing or from onResult itself lands
            // here.
            callback.onError(e);
        }
    }

    private static void clearFlags(Cell tokens) {
        for (Token token : tokens) {
            token.setError(false);
        }
    }

    // Check for unmatched closing brackets, raise error if found
    private static void checkBrackets(Cell tokens) {
        Stack<ElementTypeMapper> stack = new Stack<>();

        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            if (token instanceof ElementTypeMapper) {
                ElementTypeMapper mapper = (ElementTypeMapper) token;
                if (mapper.isOpen()) {
                    // If it's an open bracket, push it to the stack
                    stack.push(mapper);
                } else {
                    // If it's a close bracket, it has to match with the top of the stack
                    if (stack.isEmpty()) {
                        // Extra closing bracket
                        throw new UnbalancedBracketException(token);
                    }

                    // Example: for ( [ ) the '[' is popped when ')' arrives; if matches returns
                    // false for that pair, the exception names ')'. Openers still on the stack
                    // after the loop are not reported here.
                    if (!mapper.matches(stack.pop())) {
                        // Open and close don't match
                        throw new UnbalancedBracketException(token);
                    }
                }
            }
        }
    }

    /**
     * All EMPTY_BLOCK tokens are gathered first, so the one exception lists every one of them, not
     * just the first.
     */
    private static void checkEmptyBlocks(Cell tokens) {
        Cell badTokens = null;
        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            if (token.getType().equals(TokenType.EMPTY_BLOCK)) {
                if (badTokens == null) {
                    badTokens = new Cell();
                }
                badTokens.add(token);
            }
        }

        if (badTokens != null && !badTokens.isEmpty()) {
            Token[] tokenArray = new Token[badTokens.size()];
            throw new ExtraPositionException(badTokens.toArray(tokenArray));
        }
    }

    private static void checkNotEmpty(Cell tokens) {
        if (tokens.isEmpty()) {
            throw new DetailedException();
        }
    }
}
