package casio.engine.token.bracket;

import casio.core.array.ValueMap;
import casio.editor.token.Token;
import casio.token.TokenType;

/**
 * Builds bracket tokens. The parenthesis pair has several names for the places that use it.
 */
public class FunctionFactory {

    private FunctionFactory() {
    }

    /**
     * Restores a bracket saved by ElementTypeMapper.saveTo; null for any other token.
     */
    public static Token create(TokenType type, ValueMap map) {
        if (Token.BRACKET.equals(map.getString(Token.TOKEN_CLASS))) {
            return new ElementTypeMapper(map);
        }
        return null;
    }

    public static ElementTypeMapper openBracket() {
        return new ElementTypeMapper("(", "(", TokenType.B_PARENTHESES_OPEN);
    }

    public static ElementTypeMapper closeBracket() {
        return new ElementTypeMapper(")", ")", TokenType.B_PARENTHESES_CLOSE);
    }

    public static ElementTypeMapper createOpenBracket() {
        return openBracket();
    }

    public static ElementTypeMapper createCloseBracket() {
        return closeBracket();
    }

    public static ElementTypeMapper openFunction() {
        return openBracket();
    }

    public static ElementTypeMapper closeFunction() {
        return closeBracket();
    }

    public static ElementTypeMapper create() {
        return openBracket();
    }

    public static ElementTypeMapper createClose() {
        return closeBracket();
    }

    public static ElementTypeMapper createOpenGroup() {
        return openBracket();
    }

    public static ElementTypeMapper createCloseGroup() {
        return closeBracket();
    }

    public static ElementTypeMapper createFunctionOpen() {
        return openBracket();
    }

    public static ElementTypeMapper createFunctionClose() {
        return closeBracket();
    }

    public static ElementTypeMapper createTypeMapper() {
        return openBracket();
    }

    public static ElementTypeMapper createEndMapper() {
        return closeBracket();
    }

    /**
     * The mean of a variable: shown as "mean(" ... ")", read as Mean(...).
     */
    public static ElementTypeMapper meanOpen() {
        return new ElementTypeMapper("mean(", "Mean(", TokenType.B_PARENTHESES_OPEN);
    }

    public static ElementTypeMapper meanClose() {
        return closeBracket();
    }

    /**
     * The brackets around each term of a fraction or a multi-part function; they show nothing.
     */
    public static ElementTypeMapper createLeftBracket() {
        return new ElementTypeMapper("", "(", TokenType.B_TERM_OPEN);
    }

    public static ElementTypeMapper createRightBracket() {
        return new ElementTypeMapper("", ")", TokenType.B_TERM_CLOSE);
    }

    /**
     * The brackets around a whole fraction block (numerator term, fraction bar, denominator term).
     */
    public static ElementTypeMapper createSeparator() {
        return new ElementTypeMapper("", "(", TokenType.B_FRACTION_OPEN);
    }

    public static ElementTypeMapper createTerminator() {
        return new ElementTypeMapper("", ")", TokenType.B_FRACTION_CLOSE);
    }
}
