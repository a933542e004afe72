/*
 * Performs the two-step conversion used by RatioConverter.convertTo: multiply by the source's
 * factor, then divide by the target's factor.
 */
package casio.units.imperial;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.MathContext;

public class RatioUtil {
    public FileOutputStream fileOutput;

    public static BigDecimal convertRatio(BigDecimal inputValue, RatioConverter source, RatioConverter target) {
        BigDecimal resultValue = inputValue;
        // A reference check only; two distinct instances of the same class still go through both
        // steps.
        if (source != target) {
            BigDecimal base = source.fromBase(resultValue);
            resultValue = target.toBase(base);
        }
        return BigDecimal.ZERO.compareTo(resultValue) == 0 ? BigDecimal.ZERO : resultValue;
    }

    private MathContext getMathContext() {
        return null;
    }
}
