/*
 * Token for one typed digit or the decimal separator, keeping its shown symbol apart from the
 * token text. Saving stores that symbol under "machineDigit" and tags the map "digit".
 * TokenFactory.deserialize uses that tag to rebuild the token through the map constructor.
 */
package casio.tokens;

import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.editor.token.Token;

public class DigitToken extends Token
{
    private ClassFormatError formatError;
    //This token is a digit in a values syntax
    //it contains a string value
    private final String symbol2;

    DigitToken(String text, TokenType tokenType)
    {
        // Uses the text as the display symbol too, as every digitX factory method does.
        this(text, text, tokenType);
    }

    DigitToken(ValueMap map)
    {
        super(map);
        map.requireKeys("machineDigit");
        symbol2 = map.getString("machineDigit");
    }

    DigitToken(String text, String symbol, TokenType tokenType)
    {
        super(text, tokenType);
        this.symbol2 = symbol;
        // Precedence 290 matches NumberToken.
        this.precedence = 290;
    }

    @Override
    public String getDisplayText()
    {
        return symbol2;
    }

    @Override
    public boolean isInfixOperator()
    {
        return false;
    }

    @Override
    public void saveTo(ValueMap map)
    {
        super.saveTo(map);
        map.put("machineDigit", symbol2);
        map.put("tokenClass", "digit");
    }

    protected Exception getException()
    {
        return null;
    }
}
