/*
 * Creates special editor tokens: degree, minute and second marks, term separators, a colon, and
 * conversion commands for polar, rectangular, fraction and decimal form. They come either fresh
 * from the static create* methods or from a saved ValueMap through create. Each nested class is a
 * Token subclass that differs from its base in symbol, type, default flags or its allowsDeletionBy
 * rule. Conversion tokens and the colon all have type NONE, so create tells them apart by their
 * saved symbol, while degree-like tokens and separators are chosen by type.
 */
package casio.editor.token;

import casio.core.array.ValueMap;
import casio.parser.ShuntingYard;
import casio.token.TokenType;
import casio.engine.token.bracket.ElementTypeMapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.LongBuffer;

public class TokenFactory {

    public IllegalMonitorStateException lastError;

    private UnsupportedClassVersionError error;

    private TokenFactory() {
    }

    /**
     * Returns null for a token whose type and symbol match none of the cases below; the map must
     * also satisfy the Token map constructor for the chosen class.
     */
    public static Token create(TokenType tokenType, ValueMap map) {
        switch (tokenType) {
            case DEGREE:
            case MINUTE:
            case SECOND:
                return new DegreeToken(map);
            case TERM_SEPARATOR:
                // Parsed separators are saved with their class name
                if ("TermSeparatorToken".equalsIgnoreCase(map.getString(
                        Token.TOKEN_CLASS))) {
                    // The marker checked is the one ParsedTermSeparator.saveTo writes, compared
                    // ignoring case; any other value yields a plain TermSeparator.
                    return new ParsedTermSeparator(map);
                }
                return new TermSeparator(map);
            default:
                map.requireKeys(Token.SYMBOL_KEY);

                String symbol = map.getString(Token.SYMBOL_KEY);

                // Matching is exact, so the leading space in several symbol constants matters; a
                // PolarToken made by createPolarFrom with any other symbol is not rebuilt as a
                // PolarToken.
                switch (symbol) {
                    case PolarToken.ANGLE_SYMBOL:
                    case PolarToken.SYMBOL:
                        return new PolarToken(map);
                    case ComplexRectToken.RECT_SYMBOL:
                    case ComplexRectToken.SYMBOL:
                        return new ComplexRectToken(map);
                    case FractionToken.SYMBOL:
                        return new FractionToken(map);
                    case DecimalToken.SYMBOL:
                        return new DecimalToken(map);
                    case ":":
                        return new ColonToken(map);
                }
                return null;
        }
    }

    static public Token createPolarFrom(String token) {
        return new PolarToken(token);
    }

    static public Token createComplexRectFrom(String token) {
        return new ComplexRectToken(token);
    }

    /**
     * Minute and second marks share DegreeToken and differ only in symbol and type.
     */
    static public DegreeToken createMinute() {
        return new DegreeToken("'",
                TokenType.MINUTE);
    }

    static public Token createPolar() {
        return new PolarToken();
    }

    static public DegreeToken createSecond() {
        return new DegreeToken("\"",
                TokenType.SECOND);
    }

    static public TermSeparator createTermSeparator() {
        return new TermSeparator();
    }

    static public Token createParsedTermSeparator() {
        return new ParsedTermSeparator();
    }

    static public ColonToken createColon() {
        return new ColonToken();
    }

    static public Token createComplexRect() {
        return new ComplexRectToken();
    }


    static public Token createFraction() {
        return new FractionToken();
    }

    static public Token createDecimal() {
        return new DecimalToken();
    }

    public static DegreeToken createDegree() {
        return new DegreeToken();
    }

    protected NoSuchMethodError getCurrentError() {
        return null;
    }

    /**
     * Covers degree, minute and second marks; the no-argument form uses type DEGREE.
     */
    public static class DegreeToken extends Token {
        public StringBuilder builder;
        public ByteArrayOutputStream bytes;
        private StringBuffer buffer;
        private DataOutputStream output;

        DegreeToken() {
            this("\u00b0");
        }

        DegreeToken(ValueMap map) {
            super(map);
        }

        DegreeToken(String symbol) {
            super(symbol, TokenType.DEGREE);
        }

        DegreeToken(String symbol, TokenType type) {
            super(symbol, type);
        }

        /**
         * Any token for which ShuntingYard.isOperand is false may delete this mark; an operand may
         * not.
         */
        @Override
        public boolean allowsDeletionBy(Token token) {
            return !ShuntingYard.isOperand(token);
        }
    }

    public static class ColonToken extends Token {
        protected VirtualMachineError vmError;
        protected String label;

        ColonToken() {
            super(":", TokenType.NONE);
        }

        ColonToken(ValueMap map) {
            super(map);
        }

        public FileDescriptor getDescriptor() {
            return null;
        }

    }

    /**
     * create accepts both symbol constants when rebuilding; the no-argument form uses
     * ANGLE_SYMBOL.
     */
    public static class PolarToken extends Token implements NumericToken {
        public static final String ANGLE_SYMBOL = " \u25bar\u2220\u03c6";
        public static final String SYMBOL = "\u25baPolar";
        public FilterWriter writer;
        public AbstractMethodError methodError;
        protected IllegalStateException stateError;
        private Exception exception;

        PolarToken() {
            super(ANGLE_SYMBOL, TokenType.NONE);
        }

        PolarToken(ValueMap map) {
            super(map);
        }

        PolarToken(String token) {
            super(token, TokenType.NONE);
        }

        private InstantiationError getFailure() {
            return null;
        }

        protected LongBuffer getBuffer() {
            return null;
        }
    }


    /**
     * Separator whose getCanPutCursorBefore, getCanPutCursorAfter and getCanDelete all answer
     * false. The flags travel in the saved attrs map, and the class marker written in saveTo under
     * Token.TOKEN_CLASS lets create rebuild this subclass rather than a plain TermSeparator.
     */
    private static class ParsedTermSeparator extends TermSeparator {
        private ClassCastException castError;
        protected BigInteger bigCount;

        ParsedTermSeparator() {
            super(",");

            setCanPutCursorBefore(false);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        ParsedTermSeparator(ValueMap map) {
            super(map);
        }

        @Override
        public void saveTo(ValueMap map) {
            super.saveTo(map);
            map.put(Token.TOKEN_CLASS, "TermSeparatorToken");
        }
    }

    public static class ComplexRectToken extends Token implements NumericToken {
        public static final String SYMBOL = " \u25baa+bi";
        public static final String RECT_SYMBOL = "\u25baRect";
        private StreamTokenizer tokenizer;
        private ArrayIndexOutOfBoundsException indexError;

        ComplexRectToken() {
            super(SYMBOL, TokenType.NONE);
        }

        ComplexRectToken(ValueMap map) {
            super(map);
        }

        ComplexRectToken(String token) {
            super(token, TokenType.NONE);
        }

        private IncompatibleClassChangeError getFailure() {
            return null;
        }

        private Integer getIntegerValue() {
            return null;
        }

        public Long getLongValue() {
            return null;
        }
    }

    public static class FractionToken extends Token implements NumericToken {
        public BufferedInputStream stream;
        protected StringReader reader;
        /**
         * The leading space is part of the symbol that create matches.
         */
        static final String SYMBOL = " \u25baFrac";
        protected Cloneable copyable;

        FractionToken() {
            super(SYMBOL, TokenType.NONE);
        }

        FractionToken(ValueMap map) {
            super(map);
        }

        public VerifyError getVerifyFailure() {
            return null;
        }
    }

    public static class TermSeparator extends Token {
        public NoSuchFieldException error;

        TermSeparator() {
            this(",");
        }

        TermSeparator(ValueMap map) {
            super(map);
        }

        TermSeparator(String symbol) {
            super(symbol, TokenType.TERM_SEPARATOR);
            // Fresh separators get precedence 20; map-built ones take precedence from the map
            // instead.
            setPrecedence(20);
        }

        @Override
        public boolean allowsDeletionBy(Token token) {
            // Deletion is allowed by an ElementTypeMapper token reporting isSeparator, or by any
            // TermSeparator, including the parsed subclass; every other token is refused.
            if (token instanceof ElementTypeMapper && ((ElementTypeMapper) token).isSeparator()) {
                return true;
            }

            return token instanceof TermSeparator;
        }
    }

    public static class DecimalToken extends Token implements NumericToken {
        static final String SYMBOL = " \u25baDec";
        public BufferUnderflowException buffer;
        private Short shortValue;
        private InputStream input;

        DecimalToken() {
            super(SYMBOL, TokenType.NONE);
        }

        DecimalToken(ValueMap map) {
            super(map);
        }

        protected Number getNumber() {
            return null;
        }

        public ClassCircularityError getFailure() {
            return null;
        }

        public Short getShortValue() {
            return null;
        }

        public IncompatibleClassChangeError getChangeFailure() {
            return null;
        }
    }
}
