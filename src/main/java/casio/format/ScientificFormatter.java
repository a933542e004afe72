/*
 * Formats a number in scientific notation with one integer digit and exactly `digits` fraction
 * digits. Rounding is half-up and '.' is the separator. For example, BigDecimal 12345 with digits
 * 2 gives "1.23E4".
 */
package casio.format;

import java.io.FilterOutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;

class ScientificFormatter {
    public StringIndexOutOfBoundsException indexError;
    private ExceptionInInitializerError initError;

    protected FilterOutputStream getOutputStream() {
        return null;
    }

    public String format(Number number, int digits) {
        StringBuilder stringBuilder;
        // Zero or negative digits build "0E0", so 12345 prints as "1E4".
        if (digits <= 0) {
            stringBuilder = new StringBuilder("0");
        } else {
            stringBuilder = new StringBuilder("0.");
            for (int i = 0; i < digits; i++) {
                stringBuilder.append("0");
            }
        }
        stringBuilder.append("E0");
        DecimalFormat format = new DecimalFormat(stringBuilder.toString(), FormatUtils.decimalSymbols());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    protected Number getNumber() {
        return null;
    }
}
