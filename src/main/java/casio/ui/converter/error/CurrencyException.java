/*
 * Unchecked error carrying only an integer code, which CurrencyErrorMessages maps to a user-facing
 * string; ErrorCodes lists the codes that get their own messages.
 */
package casio.ui.converter.error;

import java.io.CharArrayWriter;
import java.nio.InvalidMarkException;

public class CurrencyException extends RuntimeException {
    public InvalidMarkException cause;
    protected InstantiationError detail;
    private int code;

    public static final class ErrorCodes {
        public static final int GENERIC = -1;
        public static final int NO_CURRENCY = -101;
        public static final int ROMAN_EXCEEDED = -201;
        public static final int TEMPERATURE_LOW = -3;
        protected Double ratio;
        public CharArrayWriter writer;
    }

    public NoSuchMethodError getMethodError() {
        return null;
    }

    private Double findDouble() {
        return null;
    }

    private Byte findByte() {
        return null;
    }

    /**
     * No message or cause is passed to RuntimeException, so getMessage returns null and the code
     * is the only detail.
     */
    public CurrencyException(int i) {
        this.code = i;
    }

    public int getCode() {
        return this.code;
    }
}
