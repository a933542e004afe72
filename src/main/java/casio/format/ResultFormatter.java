/*
 * Turns a computed number into a Cell of display tokens according to a DisplayMode. format asks
 * one of the formatter classes for a string chosen by mode. It then either maps each character to
 * a digit, point or string token, or, when the string holds an exponent, builds mantissa × 10 ^
 * (exponent) tokens. Each static formatX helper creates a new formatter per call, so calls share
 * no state. Any failure falls back to a Cell holding the original token.
 */
package casio.format;

import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.engine.token.bracket.FunctionFactory;
import casio.tokens.NumberToken;
import casio.tokens.TokenFactory;
import casio.operator.InfixOperator;
import casio.operator.OperatorFactory2;
import casio.settings.NumberFormatSettings;

import java.math.BigDecimal;

public class ResultFormatter {
    protected ArrayStoreException storeError;
    public SecurityException securityError;
    public CharSequence text;

    /**
     * Format the result of the the computation
     *
     * @param ans         - the result of computation
     * @param mode        - the display mode
     * @param sciDigits   - number of digits in scientific mode
     * @param fixedDigits - number of fraction digits in fixed mode
     * @param engDigits   - number of digits in engineering modes
     * @return - new expression of ans
     */

    public static Cell format(NumberToken ans, DisplayMode mode, int sciDigits,
                              int fixedDigits, int engDigits) {
        // Any exception, for example from toBigDecimal or a null mode, prints its trace and
        // returns a Cell holding only ans.
        try {
            BigDecimal bd = ans.toBigDecimal();
            String result;
            switch (mode) {
                // Reached only by modes without a case below; all five DisplayMode constants
                // currently have one.
                default:
                    result = ans.getRawText();
                    break;
                case NORMAL:
                    // NORMAL formats the raw text rather than bd, so AdaptiveFormatter sees the
                    // number as it was written.
                    result = ResultFormatter.formatAdaptive(ans.getRawText());
                    break;
                case FIXED:
                    result = ResultFormatter.formatFixed(bd, fixedDigits);
                    break;
                case ENG:
                    result = formatEng(bd, engDigits);
                    break;
                case ENG_SI:
                    result = formatEngSi(bd, engDigits);
                    break;
                case SCI:
                    result = ResultFormatter.formatSci(bd, sciDigits);
                    break;
            }
            // SI output such as "12.3k" has no E and goes down the character path. The exa prefix
            // gives "1.2E", which enters toTokens but splits into a single part, so it is still
            // tokenized character by character.
            if (result.contains("E") || result.contains("e")) {
                return toTokens(result);
            }
            Cell expression = new Cell();
            appendTokens(expression, result);
            return expression;
        } catch (Exception e) {
            e.printStackTrace();
            return new Cell(new Token[]{ans});
        }
    }

    /**
     * Format the result of the the computation
     *
     * @param ans        - the result of computation
     * @param mode       - the display mode
     * @param number - settings about precision
     * @return - new expression of ans
     */
    public static Cell format(NumberToken ans, DisplayMode mode, NumberFormatSettings number) {
        // The settings map by position: exponent digits become sciDigits, scale becomes
        // fixedDigits, and radix becomes engDigits. Null settings make all three 10.
        int radix = number != null ? number.getRadix() : 10;
        int scale = number != null ? number.getScale() : 10;
        int digits = number != null ? number.getExponentDigits() : 10;
        return format(ans, mode, digits, scale, radix);
    }

    public static String formatExact(String input) {
        return new ExactFormatter().formatExact(input);
    }

    public static String formatAdaptive(String expression) {
        return new AdaptiveFormatter().format(expression);
    }


    /**
     * Each character yields one token, in order; for example, "-1.5" gives a StringToken '-',
     * digit one, the separator and digit five.
     */
    private static void appendTokens(Cell expression, String result) {
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            Token glyph = glyph(c);
            expression.add(glyph);
        }
    }

    public static String formatEng(Number number, int digits) {
        return new EngineerFormatter().format(number, digits);
    }

    public static String formatEngSi(Number number, int digits) {
        return new EngSiFormatter().format(number, digits);
    }

    public static String formatFixed(Number number, int digits) {
        return new FixedFormatter().format(number, digits);
    }

    public static String formatSci(Number number, int digits) {
        return new ScientificFormatter().format(number, digits);
    }


    /**
     * Only '.' and 0–9 have dedicated tokens. Minus signs, grouping commas, E and SI prefix
     * letters become StringTokens.
     */
    public static Token glyph(char ch) {
        switch (ch) {
            case '.':
                return TokenFactory.decimalSeparator();
            case '0':
                return TokenFactory.digitZero();
            case '1':
                return TokenFactory.digitOne();
            case '2':
                return TokenFactory.digitTwo();
            case '3':
                return TokenFactory.digitThree();
            case '4':
                return TokenFactory.digitFour();
            case '5':
                return TokenFactory.digitFive();
            case '6':
                return TokenFactory.digitSix();
            case '7':
                return TokenFactory.digitSeven();
            case '8':
                return TokenFactory.digitEight();
            case '9':
                return TokenFactory.digitNine();
            default:
                return new StringToken(ch);
        }
    }

    public static Cell toTokens(String numberString) {
        Cell expression = new Cell();

        // For example, "1.5E-3" becomes 1 . 5 × 10 ^ ( - 3 ). A string that splits into anything
        // other than exactly two parts is tokenized as is.
        if (numberString.contains("E") || numberString.contains("e")) {
            String[] split = numberString.split("[Ee]");
            if (split.length == 2) {
                appendTokens(expression, split[0]);

                expression.add(OperatorFactory2.createMultiply());
                expression.add(new NumberToken(Integer.valueOf(10)));

                InfixOperator f = OperatorFactory2.createPower();
                expression.add(f);

                ElementTypeMapper open = FunctionFactory.openBracket();
                expression.add(open);

                appendTokens(expression, split[1]);

                ElementTypeMapper close = FunctionFactory.closeBracket();
                expression.add(close);

                // Linking happens only after both brackets and the exponent digits are in the
                // Cell. It ties the open bracket to the power operator and its closing bracket.
                open.attach(f, close);
                return expression;
            }
        }
        appendTokens(expression, numberString);
        return expression;
    }

    public Byte getByte() {
        return null;
    }

    public ExceptionInInitializerError getInitError() {
        return null;
    }

    public ClassCircularityError getCircularityError() {
        return null;
    }

    public AssertionError getAssertionError() {
        return null;
    }
}
