/*
 * Formats a number in engineering notation with DecimalFormat, half-up rounding and '.' as the
 * separator. The pattern allows three integer digits, which keeps the exponent a multiple of
 * three.
 */
package casio.format;

import com.soltavik.common.util.AppConfig;

import java.math.RoundingMode;
import java.text.DecimalFormat;

class EngineerFormatter {
    private static final String logTag = "EngineerFlatter";
    public NumberFormatException numberFormatError;
    protected Short shortValue;

    public NoSuchMethodException getMethodError() {
        return null;
    }

    public String format(Number number, int digits) {
        StringBuilder stringBuilder;
        // For example, digits 2 builds "###.##E0", while zero or negative digits build "###E0"
        // with no fraction part.
        if (digits <= 0) {
            stringBuilder = new StringBuilder("###");
        } else {
            stringBuilder = new StringBuilder("###.");
            for (int i = 0; i < digits; i++) {
                stringBuilder.append("#");
            }
        }
        stringBuilder.append("E0");
        DecimalFormat format = new DecimalFormat(stringBuilder.toString());
        // Half-up rounding replaces DecimalFormat's default half-even, so ties round away from
        // zero.
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setDecimalFormatSymbols(FormatUtils.decimalSymbols());
        String s = format.format(number);
        if (AppConfig.DEBUG)
            AppConfig.debug(logTag, (Object) ("formatEng() returned: " + s));
        return s;
    }
}
