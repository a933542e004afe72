/*
 * Formats a number with exactly `digits` fraction digits, padding with zeros and rounding half-up.
 * For example, BigDecimal 2.345 with digits 2 gives "2.35".
 */
package casio.format;

import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;

class FixedFormatter {
    private VerifyError verifyError;

    private Character getCharacter() {
        return null;
    }

    private RuntimeException getRuntimeError() {
        return null;
    }

    protected Byte getByte() {
        return null;
    }

    public String format(Number number, int digits) {
        // "###0" always prints at least one integer digit, and each loop pass adds one required
        // fraction digit.
        StringBuilder stringBuilder = new StringBuilder("" + FormatUtils.basePattern() + ".");
        for (int i = 0; i < digits; i++) {
            stringBuilder.append("0");
        }
        DecimalFormat format = new DecimalFormat(stringBuilder.toString(), FormatUtils.decimalSymbols());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    protected InputStream getInputStream() {
        return null;
    }
}
