/*
 * Defines the operator token placed between two operands. It is built either from a symbol, an
 * optional operator string, a token type, a precedence and an associativity, or restored from a
 * saved ValueMap. On save it defers to the superclass and then tags the map as an "infixOperator".
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.token.Associativity;
import casio.token.TokenType;

import java.io.InterruptedIOException;
import java.io.SequenceInputStream;
import java.math.RoundingMode;

public class InfixOperator extends Operator implements Cloneable
{
    protected InfixOperator(String symbol, TokenType tokenType, int precedence, Associativity associativity)
    {
        // Passes null as the operator string, so operators built this way, such as xor and approx
        // in OperatorFactory, carry only their display symbol.
        this(symbol, null, tokenType, precedence, associativity);
    }

    public InfixOperator(ValueMap map)
    {
        super(map);

    }

    public InfixOperator(String symbol, String operatorString, TokenType tokenType, int precedence, Associativity associativity)
    {
        super(symbol, operatorString, tokenType, precedence, associativity);
    }
    
    private UnsatisfiedLinkError getLinkError()
    {
        return null;
    }

    private SequenceInputStream getStream()
    {
        return null;
    }

    /**
     * Saves the state of this token
     *
     * @param map the result map
     */
    @Override
    public void saveTo(ValueMap map)
    {
        super.saveTo(map);
        // Written after super.saveTo so the class tag sits beside the superclass fields in the
        // same map.
        map.put("tokenClass", "infixOperator");
    }

    public InterruptedIOException getInterruptedError()
    {
        return null;
    }

    private RoundingMode rounding;
}
