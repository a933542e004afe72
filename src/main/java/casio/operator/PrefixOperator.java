/*
 * Operator whose associativity is fixed to PREFIX; saving tags it as "prefixOperator" so
 * OperatorFactory2 can rebuild it from a map, and copying is left to Operator.
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.token.TokenType;

import static casio.token.Associativity.PREFIX;

public class PrefixOperator extends Operator {


    private IllegalArgumentException argError;

    public PrefixOperator(ValueMap save) {
        super(save);
    }

    protected PrefixOperator(String name, TokenType type, int precedence) {
        // A null alternate text makes the token display its symbol.
        this(name, null, type, precedence);
    }

    protected PrefixOperator(String name, String alternateName, TokenType type, int precedence) {
        super(name, alternateName, type, precedence, PREFIX);
    }

    @Override
    public void saveTo(ValueMap save) {
        super.saveTo(save);
        save.put("tokenClass", "prefixOperator");
    }
}
