/*
 * Formats a numeric string for normal display. Text that does not parse as a number comes back
 * unchanged. An exponent of 20 or more, or of -10 or less, gets a scientific pattern. Every other
 * value gets a plain pattern with at most eleven fraction digits.
 */
package casio.format;

import com.soltavik.common.util.AppConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class AdaptiveFormatter {
    private static final String logTag = "BigDecimalFormatter";
    public NoSuchMethodException methodError;

    /**
     * Only input that parses as a BigDecimal is formatted. In the exponent branch any parse
     * failure returns the input as given.
     */
    public String format(String s) {
        if (!FormatUtils.isNumber(s)) {
            AppConfig.debug(logTag, "formatExactly: not a number '" + s + "'");
            return s;
        }

        DecimalFormatSymbols symbols = FormatUtils.decimalSymbols();
        // Eleven optional '#' digits drop trailing zeros, so "2.50" prints as "2.5".
        String fraction = FormatUtils.repeat("#", 11);
        if (s.contains("E") || s.contains("e")) {
            try {
                // For example, "1.5E25" splits into "1.5" and "25", and 25 ≥ 20 selects the
                // scientific pattern. "1E-10" also qualifies because -10 ≤ -10. "1E5" falls
                // through to the plain pattern and prints "100000".
                String[] split = s.split("[Ee]");
                BigDecimal exponent = new BigDecimal(split[1]);
                if (exponent.compareTo(new BigDecimal(20)) >= 0
                        || exponent.compareTo(new BigDecimal(-10)) <= 0) {
                     // system will switch to scientific notation
					 /*
					Just use this function to display very large or very small result
					 */
                    String format = FormatUtils.basePattern() + "."
                            + fraction + "E0";
                    // The pattern allows four integer digits but requires only one, so
                    // DecimalFormat keeps the exponent a multiple of four.
                    DecimalFormat decimalFormat = new DecimalFormat(format, symbols);
                    return decimalFormat.format(new BigDecimal(s));
                }
            } catch (Exception e) {
                return s;
            }
        }

        String pattern = FormatUtils.basePattern() + "."
                + fraction;
        // No rounding mode is set, so DecimalFormat's default half-even rounding applies here.
        DecimalFormat decimalFormat = new DecimalFormat(pattern, symbols);
        return decimalFormat.format(new BigDecimal(s));

    }

}
