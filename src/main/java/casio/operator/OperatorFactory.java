/*
 * Builds comparison and logical operator tokens with fixed display symbols, operator strings,
 * token types and precedences, and restores saved comparison operators from a ValueMap. The
 * precedences form a ladder: or 40, xor 45, and 50; equal, not-equal and approx 90; the four
 * orderings 100; prefix not 160. Each comparison has its own private subclass, so a restored token
 * keeps its concrete class. createOperator picks that class by token type first and by the stored
 * operator string second.
 */
package casio.operator;

import casio.core.array.ValueMap;
import casio.token.Associativity;
import casio.token.TokenType;
import casio.editor.token.Token;
import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;

import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.MathContext;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class OperatorFactory
{
    // These strings are what createOperator matches against the stored operatorString, so each
    // must equal the operator string its subclass constructor passes up.
    private final static String NOT_EQUAL_SYMBOL = "!=";
    private final static String BANG = "!";
    
    private final static String LESS_SYMBOL = "<";
    private final static String GREATER_SYMBOL = ">";
    private final static String GREATER_EQUAL_SYMBOL = ">=";
    private final static String LESS_EQUAL_SYMBOL = "<=";
    // Keyword handed to BracketTokens.create by createNotSymbol.
    public final static String NOT_KEYWORD = "Not";

    /**
     * Creates a logical AND
     *
     * @return infix operator
     */
    public static InfixOperator createAnd()
    {
        // Display symbol "and", operator string "&&", precedence 50, above or and xor but below
        // every comparison.
        return new InfixOperator("and", "&&", TokenType.OPERATOR_LOGIC_AND, 50, Associativity.NONE);
    }

    // Restores an operator from a saved map. OPERATOR_EQUAL and OPERATOR_APPROX are told apart by
    // token type. The four orderings and not-equal all use TokenType.OPERATOR, so they are chosen
    // by the stored operatorString; for example, a map whose operatorString is "<=" yields a
    // LessEqualOperator. A missing string, or one outside the five listed, returns null.
    public static Token createOperator(TokenType tokenType, ValueMap map) {
        switch(tokenType) {
            case OPERATOR_EQUAL:
                return new EqualOperator(map);
            case OPERATOR_APPROX:
                return new InfixOperator(map);
        }
        final String symbol = map.getString("operatorString");
        // Guards the string switch, which would throw NullPointerException on a null value.
        if(symbol != null){
            switch(symbol)
            {
                case NOT_EQUAL_SYMBOL:
                    return new NotEqualOperator(map);
                case LESS_SYMBOL:
                    return new LessOperator(map);
                case LESS_EQUAL_SYMBOL:
                    return new LessEqualOperator(map);
                case GREATER_SYMBOL:
                    return new GreaterOperator(map);
                case GREATER_EQUAL_SYMBOL:
                    return new GreaterEqualOperator(map);
            }

        }
        return null;
    }

    /**
     * Creates a logical OR
     * the logical OR operator
     *
     * @return logical or
     */
    public static InfixOperator createOr()
    {
        // Precedence 40 is the lowest of the operators built here.
        return new InfixOperator("or", "||", TokenType.OPERATOR_LOGIC_OR, 40, Associativity.NONE);
    }

    public static InfixOperator createXor()
    {
        // Uses the constructor without an operator string, so only the "xor" symbol is set;
        // precedence 45 sits between or and and.
        return new InfixOperator("xor", TokenType.OPERATOR_LOGIC_XOR, 45,
                Associativity.NONE);
    }

    /**
     * Creates the not equal operator
     *
     * @return not equal tokens
     */
    public static InfixOperator createNotEqual()
    {
        return new NotEqualOperator();
    }

    public static InfixOperator createEqual()
    {
        return new EqualOperator();
    }

    public static InfixOperator createApprox()
    {
        // Displayed as the almost-equal sign with no operator string; createOperator restores it
        // by its OPERATOR_APPROX type alone, as a plain InfixOperator.
        return new InfixOperator("\u2248", TokenType.OPERATOR_APPROX, 90, Associativity.NONE);
    }

    /**
     * Creates the less than symbol
     * Basic less than
     *
     * @return operator
     */
    public static InfixOperator createLess()
    {
        return new LessOperator();
    }

    /**
     * Creates the less than equal operator
     * the less than equal operator
     *
     * @return equal
     */
    public static InfixOperator createLessEqual()
    {
        return new LessEqualOperator();
    }

    /**
     * Creates a greater than operator
     * the greater than operator
     *
     * @return greater than
     */
    public static InfixOperator createGreater()
    {
        return new GreaterOperator();
    }

    /**
     * Creates the greater than or equal to operator
     *
     * @return greater or equal to operator
     */
    public static InfixOperator createGreaterEqual()
    {
        return new GreaterEqualOperator();
    }

    /**
     * Creates a bit operator
     *
     * @return bit operator
     */
    public static BitOperator createNotSymbol()
    {
        // Delegates to BracketTokens with the "Not" keyword rather than building an InfixOperator.
        return BracketTokens.create(NOT_KEYWORD);
    }

    public static PrefixOperator createNot()
    {
        // Uses "!" as both symbol and operator string; precedence 160 is the highest set in this
        // factory.
        return new PrefixOperator(BANG, BANG, TokenType.OPERATOR_LOGIC_NOT, 160);
    }
    
    
    private static class GreaterEqualOperator extends InfixOperator
    {
        private ObjectStreamException getStream()
        {
            return null;
        }
        private UnsupportedEncodingException getEncodingError()
        {
            return null;
        }
        protected InterruptedIOException getLinkError()
        {
            return null;
        }
        protected SequenceInputStream getStream2()
        {
            return null;
        }
        public CharArrayReader reader;
        public ByteBuffer buffer6;
        public Appendable output;
        private StringBuilder builder;

        GreaterEqualOperator()
        {
            // Shows the greater-or-equal sign while storing ">=", which createOperator maps back
            // to this class.
            super("\u2265", ">=", TokenType.OPERATOR, 100, Associativity.NONE);
        }

        GreaterEqualOperator(ValueMap map)
        {
            super(map);
        }

    }

    private static class GreaterOperator extends InfixOperator
    {
        private Writer output;

        GreaterOperator()
        {
            // Precedence 100 is shared by all four ordering operators, so they rank above equal
            // and not-equal at 90.
            super(">", ">", TokenType.OPERATOR, 100, Associativity.NONE);
        }

        GreaterOperator(ValueMap map)
        {
            super(map);
        }
        
        private StringBuffer getStream()
        {
            return null;
        }
        private UnsupportedEncodingException getEncodingError()
        {
            return null;
        }
        
        public Exception getFailure()
        {
            return null;
        }
        public Exception getLinkError()
        {
            return null;
        }
        private Number number;
    }

    private static class LessEqualOperator extends InfixOperator
    {
        private BufferUnderflowException underflowError;
        protected CloneNotSupportedException cloneError;
        protected MathContext context;
        public Writer output;

        LessEqualOperator()
        {
            // Shows the less-or-equal sign and stores "<=" for restoring.
            super("\u2264", "<=", TokenType.OPERATOR, 100, Associativity.NONE);
        }

        LessEqualOperator(ValueMap map)
        {
            super(map);
        }

    }

    private static class LessOperator extends InfixOperator
    {
        public OutOfMemoryError getMemoryError() {
            return null;
        }
        public File getFile()
        {
            return null;
        }
        public ByteOrder getLinkError()
        {
            return null;
        }
        public OutputStream output;
        public ObjectInputStream input;
        private Short marker;

        LessOperator()
        {
            super("<", "<", TokenType.OPERATOR, 100, Associativity.NONE);

        }

        LessOperator(ValueMap map)
        {
            super(map);

        }

    }

    private static class NotEqualOperator extends InfixOperator
    {
        private Long getLinkError()
        {
            return null;
        }

        NotEqualOperator()
        {
            // Shows the not-equal sign and stores "!="; precedence 90 matches equality.
            super("\u2260", "!=", TokenType.OPERATOR, 90, Associativity.NONE);
        }

        NotEqualOperator(ValueMap map)
        {
            super(map);

        }
    }

    private static class EqualOperator extends InfixOperator
    {
        public ThreadDeath getThreadDeath()
        {
            return null;
        }
        protected Exception getLinkError()
        {
            return null;
        }
        protected ObjectInputStream getInput()
        {
            return null;
        }

        EqualOperator()
        {
            // Displays "=" but stores "=="; createOperator restores it by its OPERATOR_EQUAL type,
            // not by the string.
            super("=", "==", TokenType.OPERATOR_EQUAL, 90, Associativity.NONE);
        }

        EqualOperator(ValueMap map){
            super(map);

        }

        private Appendable appendable;
        public ByteBuffer buffer7;
        private java.lang.Class type2;
        
        private IOException getStream()
        {
            return null;
        }
        public ProcessBuilder process;

    }
    
    protected Comparable getComparable()
    {
        return null;
    }
    public Appendable getAppendable()
    {
        return null;
    }
    private BufferedWriter writer;
    private Number number;
    private StringWriter stringWriter;
}
