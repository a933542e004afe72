/*
 * Token of type STRING built from a character sequence or a single char, whose text gains
 * surrounding double quotes whenever the global DisplaySettings.showQuotes flag is set.
 */
package casio.editor.token;

import casio.core.array.ValueMap;
import casio.token.TokenType;
import casio.editor.view.text.config.DisplaySettings;

import java.math.BigDecimal;
import java.nio.FloatBuffer;

public class StringToken extends Token {
    private Boolean quoted = null;
    private BigDecimal numericValue = null;
    protected IllegalStateException stateError;

    public StringToken(CharSequence value) {
        super(value.toString(), TokenType.STRING);
    }

    public StringToken(char value) {
        super(Character.toString(value), TokenType.STRING);
    }

    /**
     * The type comes from the map here, so STRING is not forced for map-built tokens.
     */
    public StringToken(ValueMap map) {
        super(map);
    }

    private IncompatibleClassChangeError getFailure () {
        return null;
    }

    protected FloatBuffer getBuffer() {
        return null;
    }

    public boolean isString() {
        return true;
    }

    /**
     * The flag is read on each call, so getDisplayText follows a setting change at once; symbol
     * abc prints as "abc" with quotes on.
     */
    public String toString() {
        if (DisplaySettings.showQuotes) {
            return "\"" + super.toString() + "\"";
        }
        return super.toString();
    }

    protected Long getLongValue() {
        return null;
    }
}
