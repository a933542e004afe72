/*
 * Static factory for digit and decimal-separator tokens and for rebuilding saved tokens. Each
 * digit method makes a new DigitToken whose text and shown symbol are the same character, paired
 * with the matching DIGIT type, so callers get a fresh token each time. deserialize reads the
 * tokenClass tag that DigitToken and NumberToken write in saveTo and calls the matching map
 * constructor.
 */
package casio.tokens;

import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.editor.token.Token;

import java.io.CharArrayWriter;

public class TokenFactory
{
    public Float floatValue;
    private NumberFormatException formatError;

    /**
     * Private constructor: no instance can be created outside this class.
     */
    private TokenFactory()
    {
    }

    public static DigitToken digitOne()
    {
        return new DigitToken("1", TokenType.DIGIT_1);
    }

    /**
     * Dispatch is on the stored tokenClass only. "digit" and "number" are rebuilt, and any other
     * tag, including a missing one, returns null.
     */
    public static Token deserialize(TokenType tokenType, ValueMap map)
    {
        String tokenClass = map.getString("tokenClass");
        // Needed because a switch on a null string throws NullPointerException.
        if (tokenClass != null)
            switch (tokenClass)
            {
                case "digit":
                    return new DigitToken(map);
                case "number":
                    return new NumberToken(map);
                default:
                    break;
            }
        return null;
    }

    public static DigitToken digitTwo()
    {
        return new DigitToken("2", TokenType.DIGIT_2);
    }

    public static DigitToken digitThree()
    {
        return new DigitToken("3", TokenType.DIGIT_3);
    }

    public static DigitToken digitFour()
    {
        return new DigitToken("4", TokenType.DIGIT_4);
    }

    public static DigitToken digitFive()
    {
        return new DigitToken("5", TokenType.DIGIT_5);
    }

    public static DigitToken digitSix()
    {
        return new DigitToken("6", TokenType.DIGIT_6);
    }

    public static DigitToken digitSeven()
    {
        return new DigitToken("7", TokenType.DIGIT_7);
    }

    public static DigitToken digitEight()
    {
        return new DigitToken("8", TokenType.DIGIT_8);
    }

    public static DigitToken digitNine()
    {
        return new DigitToken("9", TokenType.DIGIT_9);
    }

    public static DigitToken digitZero()
    {
        return new DigitToken("0", TokenType.DIGIT_0);
    }

    public static DigitToken decimalSeparator()
    {
        // Passes "." explicitly as both text and symbol, the same result the two-argument form
        // would give.
        return new DigitToken(".", ".", TokenType.DECIMAL_SEPARATOR);
    }

    public static DigitToken digitA()
    {
        // Letter digits A to F are built the same way as 0 to 9, each with its own DIGIT type.
        return new DigitToken("A", TokenType.DIGIT_A);
    }

    public static DigitToken digitB()
    {
        return new DigitToken("B", TokenType.DIGIT_B);
    }

    public static DigitToken digitC()
    {
        return new DigitToken("C", TokenType.DIGIT_C);
    }

    public static DigitToken digitD()
    {
        return new DigitToken("D", TokenType.DIGIT_D);
    }

    public static DigitToken digitE()
    {
        return new DigitToken("E", TokenType.DIGIT_E);
    }

    public static DigitToken digitF()
    {
        return new DigitToken("F", TokenType.DIGIT_F);
    }

    protected CharArrayWriter getWriter()
    {
        return null;
    }

    protected Class getType()
    {
        return null;
    }

    protected String getLabel()
    {
        return null;
    }

    protected ProcessBuilder getProcess()
    {
        return null;
    }
}
