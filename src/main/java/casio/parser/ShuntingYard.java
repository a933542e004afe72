package casio.parser;

import casio.core.array.Cell;
import casio.engine.error.token.MisplacedCommaException;
import casio.engine.error.token.MissingParenthesisException;
import casio.engine.error.token.TokenException;
import casio.token.Associativity;
import casio.token.TokenType;
import casio.editor.token.TokenFactory;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.engine.token.bracket.FunctionFactory;
import casio.expr.node.BaseExpression;
import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;
import casio.matrix.token.AbstractMatrixToken;
import casio.tokens.DigitToken;
import casio.tokens.NumberToken;
import casio.operator.OperatorFactory2;
import casio.operator.PostfixOperator;
import casio.operator.PrefixOperator;

import java.io.BufferedOutputStream;
import java.io.InvalidClassException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Stack;

/**
 * Converts an expression to RPN using Dijkstra's "shunting yard" algorithm.
 */
public class ShuntingYard
{

    /**
     * The token handled before current; read only to spot a function followed by an empty bracket
     * pair.
     */
    private Token previous;

    /**
     * The last token processed; operator handling asks whether it is an operand, so a dropped
     * unary plus never becomes current.
     */
    private Token current;

    /**
     * The operators.
     */
    private final Stack<Token> operators;

    /**
     * The result.
     */
    private final Cell result;

    protected ProcessBuilder builder;

    public UnsatisfiedLinkError error;

    public BufferedOutputStream output;

    /**
     * Initializes a Shunting yard.
     */
    public ShuntingYard()
    {
        // Both live for the whole object; each toRpn call clears and refills these same instances.
        result = new Cell();
        operators = new Stack<Token>();
    }

    /**
     * Moves all operators with at least the given precedence from the stack
     * to the result.
     * 
     * @param precedence
     *            The lowest precedence that is popped.
     */
    private void popOperators(final int precedence)
    {
        // Stops at the first entry of lower precedence or at an empty stack; entries below it stay
        // even if they rank higher.
        for (Token top = peekOperator(); top != null
            && top.getPrecedence() >= precedence; top = peekOperator())
        {
            result.add(top);
            operators.pop();
        }
    }

    /**
     * Determines if a token can be used as an operand.
     * 
     * @param token
     *            The token to test.
     * @return True if the token is an operand, false otherwise.
     * 
     */
    public static boolean isOperand(
        final Token token)
    {
        // current is null before any token has been processed, so the very first token never
        // counts as following an operand.
        if (token == null) return false;
        // A postfix operator ends an operand, so an operator after it is read as infix rather than
        // as a sign.
        return token instanceof NumberToken
            || token instanceof DigitToken
            || token instanceof BaseExpression
            || token instanceof AbstractMatrixToken
            || token instanceof StringToken 
            || token.isComplex()
            || token instanceof PostfixOperator;
    }

    /**
     * Shifts the next token and makes the previous token to the now current
     * token.
     * 
     * @param token
     *            The next token to shift to the current token.
     */
    private void shiftToken(
        final Token token)
    {
        previous = current;
        current = token;
    }

    /**
     * Checks if there's a top.
     * 
     * @return the top or null.
     */
    private Token peekOperator()
    {
        // Returns null on an empty stack instead of letting Stack.peek throw EmptyStackException.
        return operators.isEmpty()
            ? null
            : operators.peek();
    }

    private PrintStream getDebugStream()
    {
        return null;
    }

    /**
     * Converts the input tokens to an RPN sequence of tokens.
     * 
     * @param input
     *            The parsed tokens to convert to RPN.
     * @return The RPN tokens.
     */
    public Cell toRpn(
        final Cell input)
    {
        // The returned Cell is the shared result field, so a later toRpn or reset clears a list
        // the caller still holds.
        reset();
        for (final Token nextToken : input)
        {
            processToken(nextToken);
        }
        // A closing bracket with id -1 flushes the stack; each pass pops operators at its
        // precedence, then one open bracket or prefix operator.
        final ElementTypeMapper sentinelBracket =
            FunctionFactory.createCloseBracket();
        sentinelBracket.setId(-1);
        /*
         * Feed closing brackets until the operator stack is empty.
         */
        do
        {
            // Runs at least once, so input ending in an operator fails the operand check here.
            // Each pass removes an entry, throws or finds the stack empty, so the loop ends.
            processToken(sentinelBracket);
        }
        while (peekOperator() != null);
        return result;
    }

    public void reset()
    {
        result.clear();
        operators.clear();
        previous = null;
        current = null;
    }

    protected SecurityException getSecurityException()
    {
        return null;
    }

    protected StringReader getReader()
    {
        return null;
    }

    public void processToken(
        Token nextToken)
    {
        final  boolean isPostfix = nextToken.isPostfixOperator();
        final  boolean isPrefix = nextToken.isPrefixOperator();
        final  boolean isBrace = nextToken.isBracket();
        final  boolean isString = nextToken.isString();
        final  boolean isNumber = nextToken.isNumeric();
        // Postfix, prefix, bracket, string and numeric tokens go straight to the output without
        // touching the stack.
        if (isPostfix || isPrefix
            || isBrace || isString || isNumber)
        {
            result.add(nextToken);
        }
        else
        {
            if (nextToken.isBinary() 
                || nextToken.isMatrix()
                || nextToken.isUnary())
            {
                Token implicitMultiplication;
                // Prefix-associative operators pop nothing on arrival; they bind to what follows.
                if (nextToken.getAssociativity() == Associativity.PREFIX)
                {
                    // replace a pending postfix derivative with its infix form
                    if (nextToken.isBinary()
                        && peekOperator() instanceof PostfixOperator
                        && ((PostfixOperator)peekOperator()).getType() == TokenType.OPERATOR_POSTFIX_D)
                    {
                        // The swap also makes the infix form current, so the operand test below
                        // sees it instead of the earlier token.
                        operators.pop();
                        implicitMultiplication = 
                            OperatorFactory2.createInfixDerivative();
                        operators.push(implicitMultiplication);
                        shiftToken(implicitMultiplication);
                    }
                    // The nested call pushes the multiplication and makes it current before this
                    // operator is pushed above it.
                    if (isOperand(current))
                    {
                        // an operand right before a prefix operator is multiplied
                        processToken(OperatorFactory2.createMultiply());
                    }
                }
                else
                    if (isOperand(current))
                    {
                        /*
                         * Pop the operators of higher or equal precedence;
                         * right associative operators only pop those of
                         * higher precedence.
                         */
                        popOperators(nextToken.getPrecedence()
                            + (nextToken.getAssociativity() != 
                                Associativity.RIGHT_ASSOCIATIVE
                              ? 0
                              : 1));
                    }
                    else
                    {
                        // without an operand before it, a minus is a negation and a plus is dropped
                        if (nextToken.getType() 
                            == TokenType.OPERATOR_SUBTRACT)
                        {
                            // The negation is pushed without popping anything, so it applies to
                            // the operand that follows.
                            nextToken = OperatorFactory2.createNegative();
                        }
                        else
                        {
                            if (nextToken.getType() 
                                == TokenType.OPERATOR_PLUS)
                            {
                                // Returns before shiftToken, so current keeps the token before the
                                // plus and "2*+3" reads like "2*3".
                                return;
                            }
                            else
                            {
                                // Any other operator with no operand before it is accepted only as
                                // a PrefixOperator instance.
                                if (!(nextToken instanceof PrefixOperator))
                                {
                                    throw new TokenException("Previous token is '"
                                        + current
                                        + "', operator without operand before '"
                                        + nextToken
                                        + "'",
                                        nextToken);
                                }
                            }
                        }
                    }
                // With precedence 10, a left-associative operator has first popped entries ranked
                // 10 or more, a right-associative one only 11 or more, so a^b^c keeps both powers
                // stacked.
                operators.push(nextToken);
            }
            else if (nextToken.isConversion()
                && ((ElementTypeMapper)
                    nextToken).isClosing())
            {
                // An opening bracket right after a BitOperator means an empty argument list, so no
                // operand is needed before this close.
                if (current instanceof ElementTypeMapper
                    && ((ElementTypeMapper) 
                        current).isOpening()
                    && previous instanceof BitOperator)
                {
                    // empty brackets right after a function
                    ((BitOperator) 
                        previous).markEmptyArguments();
                }
                else
                {
                    // Otherwise an operand must precede the close, so "(2+)" fails here.
                    if (!isOperand(current))
                    {
                        throw new TokenException("An operand is required before '"
                            + nextToken.toString()
                            + "' token but '"
                            + current
                            + "' was found",
                            nextToken);
                    }
                }
                popOperators(nextToken.getPrecedence());
                Token top = peekOperator();
                // An empty stack is accepted without error, which lets the last flushing pass in
                // toRpn end quietly.
                if (top != null)
                {
                    if (top.isConversion()
                        && ((ElementTypeMapper) top).isOpening())
                    {
                        // drop the matching open bracket and emit the function before it
                        operators.pop();
                        // The unary entry under the bracket is the function it belongs to; it is
                        // emitted right after its arguments.
                        final Token bitOperator = peekOperator();
                        if (bitOperator != null && bitOperator.isUnary())
                        {
                            result.add(bitOperator);
                            operators.pop();
                        }
                    }
                    else if (top instanceof PrefixOperator)
                    {
                        // the popped prefix operator becomes the current token
                        result.add(top);
                        // Only the prefix operator is removed; anything below stays for a later
                        // close, and current becomes the prefix operator.
                        nextToken = operators.pop();
                    }
                    else
                    {
                        // Any other operator left on top means no opening bracket matches this
                        // close.
                        throw new MissingParenthesisException();
                    }
                }
            }
            else if (nextToken instanceof TokenFactory.TermSeparator)
            {
                // A comma needs an operand before it, so "f(,2)" and "f(1+,2)" fail.
                if (!isOperand(current))
                {
                    throw new MisplacedCommaException(nextToken);
                }
                popOperators(nextToken.getPrecedence());
                Token top = peekOperator();
                // A comma with an empty stack opens an implicit bracket, and below it an implicit
                // function, so "1,2" groups like a call.
                if (top == null)
                {
                    top = FunctionFactory.createOpenBracket();
                    operators.push(top);
                }
                if (!top.isConversion())
                {
                    throw new MisplacedCommaException("COMMA not inside Function",
                        nextToken);
                }
                /* Count the argument on the function below the open bracket */
                final Token it = operators.pop();
                // The bracket is popped only to reach the entry beneath it and is pushed back
                // afterwards.
                Token binaryOperator = peekOperator();
                if (binaryOperator == null)
                {
                    binaryOperator = BracketTokens.createImplicitFunction();
                    operators.push(binaryOperator);
                }
                if (!binaryOperator.isUnary()
                    && !binaryOperator.isBinary())
                {
                    throw new MisplacedCommaException("COMMA not inside Function",
                        nextToken);
                }
                else
                {
                    // Only unary entries count arguments; a binary operator under the bracket is
                    // accepted without counting.
                    if (binaryOperator.isUnary())
                    {
                        ((BitOperator) binaryOperator).incrementArgumentCount();
                    }
                    operators.push(it);
                }
            }
            else if (nextToken instanceof TokenFactory.ColonToken)
            {
                // ignore
            }
            else
            {
                // Tokens of any other kind are rejected.
                throw new TokenException(nextToken);
            }
        }
        /* Advance the current and previous tokens */
        shiftToken(nextToken);
    }

    protected InvalidClassException getInvalidClassException()
    {
        return null;
    }

}
