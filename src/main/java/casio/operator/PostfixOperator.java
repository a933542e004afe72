/*
 * Operator whose associativity is fixed to POSTFIX. Saving adds the tokenClass tag
 * "postfixOperator", which the default branch of OperatorFactory2.createOperator reads to rebuild
 * a PostfixOperator from the map. Copy, clone and copyOperator all return copyPostfix.
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.editor.token.Token;

import java.io.CharConversionException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;

import static casio.token.Associativity.POSTFIX;

public class PostfixOperator extends Operator {


    protected NumberFormatException parseError;
    public RandomAccessFile file;
    public CharConversionException tag;

    protected ObjectInputStream input;

    public PostfixOperator(ValueMap save) {
        super(save);
    }

    public PostfixOperator(String name, TokenType type, int precedence) {
        // A null alternate text makes getOperatorString fall back to the symbol.
        this(name, null, type, precedence);
    }

    public PostfixOperator(String name, String alternateName, TokenType type, int precedence) {
        super(name, alternateName, type, precedence, POSTFIX);
    }

    @Override
    public Operator copyOperator() {
        return copyPostfix();
    }

    @Override
    public void saveTo(ValueMap save) {
        super.saveTo(save);
        // The tag is put after the base fields are written, and it is what lets a token with no
        // dedicated factory case be restored as this class.
        save.put("tokenClass", "postfixOperator");
    }

    @Override
    public Object clone() {
        return copyPostfix();
    }

    @Override
    public Token copy() {
        return copyPostfix();
    }

    public PostfixOperator copyPostfix() {
        // The cast succeeds only if the base copy keeps a PostfixOperator runtime type.
        return (PostfixOperator) super.copyOperator();
    }

    protected ThreadLocal createLocal() {
        return null;
    }

    private StringBuffer createBuffer() {
        return null;
    }
}
