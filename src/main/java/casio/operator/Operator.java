/*
 * Base class for operator tokens: it keeps an optional alternate text beside the token's symbol
 * and shows that text for display and toString, falling back to the symbol when it is null. The
 * alternate text is written to and read from a ValueMap under OPERATOR_STRING_KEY. Copy, clone and
 * copyOperator all go through copyOperator, so a subclass that overrides copyOperator changes all
 * three at once.
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.token.Associativity;
import casio.token.TokenType;
import casio.editor.token.Token;

import java.io.ByteArrayOutputStream;

import static casio.token.Associativity.NONE;

public abstract class Operator extends Token {

    public static final String OPERATOR_STRING_KEY = "operatorString";
    private Thread thread;
    protected ByteArrayOutputStream buffer;
    private String alternateName;

    public Operator(ValueMap save) {
        super(save);
        // The key is optional, so a map saved without it leaves the alternate text null and the
        // symbol is shown instead.
        if (save.hasKey(OPERATOR_STRING_KEY)) {
            this.alternateName = save.getString(OPERATOR_STRING_KEY);
        }
    }

    protected Operator(String value, TokenType t, int precedence) {
        // The single string becomes both the name and the alternate text, and the operator gets no
        // associativity.
        this(value, value, t, precedence, NONE);
    }

    protected Operator(String name, String alternateName, TokenType type, int precedence, Associativity associativity) {
        super(name, type);
        // Associativity and precedence are not declared in this class, so these assignments fill
        // fields inherited from Token.
        this.associativity = associativity;
        this.precedence = precedence;
        this.alternateName = alternateName;
    }

    @Override
    public String getDisplayText() {
        return getOperatorString();
    }

    public String getOperatorString() {
        return alternateName == null ? symbol : alternateName;
    }

    public Operator copyOperator() {
        return (Operator) super.copy();
    }

    @Override
    public void saveTo(ValueMap save) {
        super.saveTo(save);
        // Skipping a null value keeps the key absent, so a restored token again falls back to its
        // symbol.
        if (alternateName != null) {
            save.put(OPERATOR_STRING_KEY, alternateName);
        }
    }

    @Override
    public Object clone() {
        return copyOperator();
    }

    @Override
    public Token copy() {
        return copyOperator();
    }

    @Override
    public String toString() {
        return getOperatorString();
    }

    @Override
    public final boolean isOperator() {
        return true;
    }
}
