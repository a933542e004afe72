/*
 * Base for expression tokens that also act as value holders: subclasses supply getExpression and
 * setValue(Cell), and the rest routes through them, with get returning the expression, the untyped
 * setValue casting to Cell, and assign passing a fresh Cell built from its argument.
 */
package casio.expr.node;

import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.editor.token.Token;

public abstract class BaseExpression extends Token implements ValueHolder {
    private StackTraceElement stackTraceElement;
    protected StringBuffer buffer;

    public BaseExpression(ValueMap map) {
        super(map);
    }

    protected BaseExpression(String symbol, TokenType type) {
        super(symbol, type);
        // Every expression token starts at precedence 290; Constant raises its own to 300.
        this.precedence = 290;
    }

    @Override
    public boolean isPrefixOperator() {
        return true;
    }

    public abstract void setValue(Cell value);

    @Override
    public void setValue(Object o) {
        // Any argument that is not a Cell fails this cast with ClassCastException.
        setValue((Cell) o);
    }

    public void assign(Cell value) {
        setValue(new Cell(value));
    }

    @Override
    public int compareWith(Token token) {
        // Expressions sort by key, which is their symbol; any other kind of token always yields
        // -1, which places this expression first.
        if (token instanceof BaseExpression) {
            return getKey().compareTo(((BaseExpression) token).getKey());
        }
        return -1;
    }

    @Override
    public int compareTo(Object o) {
        return compareWith((Token) o);
    }

    @Override
    public Object get() {
        return getExpression();
    }

    public abstract Cell getExpression();

    @Override
    public String getKey() {
        return getSymbol();
    }

    public TypeNotPresentException missingType() {
        return null;
    }

    protected Runtime runtimeInstance() {
        return null;
    }

    protected Class rawClass() {
        return null;
    }

    protected IllegalArgumentException argumentError() {
        return null;
    }
}
