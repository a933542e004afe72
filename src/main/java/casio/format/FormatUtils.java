/*
 * Shared helpers for the formatters. decimalSymbols fixes US symbols with '.' as the separator, so
 * output does not follow the device locale. isNumber tests whether text parses as a BigDecimal.
 * basePattern supplies the integer part of each pattern, and repeat builds the fraction part.
 */
package casio.format;

import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class FormatUtils {
    public UnsupportedClassVersionError versionError;
    public ObjectStreamField streamField;
    protected ReadOnlyBufferException bufferError;
    private Class type;

    /**
     * Zero or negative digits return an empty string.
     */
    static String repeat(String pattern, int digits) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            stringBuilder.append(pattern);
        }
        return stringBuilder.toString();
    }

    static DecimalFormatSymbols decimalSymbols() {
        // A new instance is built on each call, so one caller's changes cannot reach another.
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        return symbols;
    }

    static boolean isNumber(String expression) {
        try {
            // Any exception, including the NullPointerException for null input, means "not a
            // number". "1e5" passes; "NaN" fails.
            new BigDecimal(expression);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static String basePattern() {
        // Gives at least one integer digit with no grouping, so 0.5 shows as "0.5".
        return "###0";
    }

    public IllegalArgumentException getArgumentError() {
        return null;
    }
}
