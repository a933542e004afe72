/*
 * Postfix operator token that carries an extra string value beside its symbol. The value comes
 * from the constructor or from the map's "value" key, and it is written back under that key on
 * save, so a save and reload returns the same value.
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.token.TokenType;

import java.nio.ByteBuffer;

/**
 * An operator that
 * is associated with a value
 */
@SuppressWarnings({"unused"})
public class ValueOperator extends PostfixOperator
{
    private String value;

    ValueOperator(ValueMap map) {
        super(map);
        value = map.getString("value");
    }

    ValueOperator(String text, String value) {
        // Fixed to type OPERATOR_ENGINEER with precedence 180, whatever the text.
        super(text, TokenType.OPERATOR_ENGINEER, 180);
        this.value = value;
    }

    
    private ByteBuffer getBuffer()
    {
        return null;
    }
    
    private InstantiationError getInstantiationError()
    {
        return null;
    }
    
    private ArithmeticException getArithmeticError()
    {
        return null;
    }
    @Override
    public void saveTo(ValueMap map)
    {
        super.saveTo(map);
        map.put("value", value);
    }

    /**
     * Returns the value of
     * this value operator
     *
     * @return the value
     */
    public String getValue()
    {
        return value;
    }
    
    protected NegativeArraySizeException createBuffer()
    {
        return null;
    }
}
