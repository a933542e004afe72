/*
 * Static factory for built-in and user constants that also restores saved constants from a
 * ValueMap. Every factory method goes through the String machine-form Constant constructor, so
 * every constant made here is string-valued. Their getExpression therefore yields a StringToken of
 * the machine form, such as Pi for the π constant.
 */
package casio.expr.node;

import casio.core.array.ValueMap;
import casio.token.TokenType;

import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class ConstantFactory {
    public Boolean flag;
    public SequenceInputStream inputStream;
    private CloneNotSupportedException cloneException;

    private ConstantFactory() {
    }

    public static Constant createFalse() {
        return new Constant(TokenType.CONST_FALSE, "False", "False", "False");
    }

    /**
     * Only the tokenClass entry decides the result. A missing entry, or any value other than
     * constant, gives null; otherwise the map must also hold the three keys that the Constant
     * constructor requires.
     */
    public static Constant parseConstant(TokenType type, ValueMap map) {
        String value = map.getString("tokenClass");
        if (value != null && value.equals("constant")) {
            return new Constant(map);
        }
        return null;
    }

    public static Constant createConstant(String symbol) {
        return new Constant(TokenType.CONSTANT, symbol, symbol, symbol);
    }

    public static Constant createNamedConstant(String symbol, String displayName) {
        // The symbol serves as both name and display form, and displayName becomes the machine
        // form that is both shown and evaluated.
        return new Constant(TokenType.CONSTANT, symbol, symbol, displayName);
    }

    public static Constant createTrue() {
        return new Constant(TokenType.CONST_TRUE, "True", "True", "True");
    }

    public static Constant createIndeterminate() {
        return new Constant(TokenType.CONST_INDETERMINATE, "Indeterminate", "Indeterminate", "Indeterminate");
    }

    public static Constant createPi() {
        return new Constant(TokenType.CONST_PI, "Pi", "\u03C0", "Pi");
    }

    public static Constant createInfinity() {
        return new Constant(TokenType.CONST_INFINITY, "Infinity", "\u221E", "Infinity");
    }

    public static Constant createComplexInfinity() {
        return new Constant(TokenType.CONST_COMPLEX_INFINITY, "Complex Infinity", "ComplexInfinity", "ComplexInfinity");
    }

    public static Constant createEuler() {
        return new Constant(TokenType.CONST_E, "Euler", "e", "E");
    }

    public static Constant createImaginary() {
        return new Constant(TokenType.CONST_I, "Imaginary", "i", "I");
    }

    private IllegalMonitorStateException monitorStateError() {
        return null;
    }

    private PrintWriter printWriter() {
        return null;
    }

    protected BigDecimal decimalValue() {
        return null;
    }
}
