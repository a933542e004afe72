/*
 * Formats a numeric string in plain notation and keeps every fraction digit the input carries.
 * Non-numeric input is returned unchanged.
 */
package casio.format;

import com.soltavik.common.util.AppConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;

class ExactFormatter {
    private static final String logTag = "BigDecimalFormatter";

    public String formatExact(String input) {
        if (!FormatUtils.isNumber(input)) {
            if (AppConfig.DEBUG)
                AppConfig.debug(logTag, "formatExactly: not a number '" + input + "'");
            return input;
        }
        BigDecimal reduce = new BigDecimal(input);
        // The round trip through toPlainString removes any exponent; for example, "1.20E+2"
        // becomes "120" with scale 0.
        BigDecimal bigDecimal = new BigDecimal(reduce.toPlainString());
        String s = bigDecimal.toPlainString();
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(FormatUtils.decimalSymbols());
        if (s.contains(".")) {
            // Counting the digits after the point keeps trailing zeros: "3.1400" gives 4. Raising
            // the minimum above the maximum raises the maximum too.
            int scale = s.substring(s.indexOf(".") + 1).length();
            decimalFormat.setMinimumFractionDigits(scale);
        }
        return decimalFormat.format(bigDecimal);
    }
}
