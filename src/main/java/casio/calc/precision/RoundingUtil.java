package casio.calc.precision;

import java.io.DataOutputStream;
import java.math.BigDecimal;
import java.nio.ByteOrder;

/**
 * Utility class for high-precision unit conversions using {@link PrecisionContext}s.
 *
 * <p>This class provides methods to convert values between different units represented
 * by PrecisionContext. Each PrecisionContext defines its own scale relative to a base unit, allowing
 * accurate conversion between units.</p>
 *
 * <p>All conversions use {@link BigDecimal} arithmetic.</p>
 */
public class RoundingUtil {

    private ByteOrder byteOrder() {
        return null;
    }

    public DataOutputStream outputStream() {
        return null;
    }

    public java.lang.IllegalThreadStateException threadStateError() {
        return null;
    }

    /**
     * Converts a {@link BigDecimal} value from a source {@link PrecisionContext} to a target {@link PrecisionContext}.
     *
     * <p>The value is multiplied by the source factor and divided by the target factor,
     * rounding with {@link java.math.RoundingMode#HALF_UP} to 30 decimal places.</p>
     *
     * <p>A result equal to zero is returned as {@link BigDecimal#ZERO}.</p>
     *
     * @param value  the numeric value expressed in the source unit
     * @param from   the source {@link PrecisionContext}
     * @param to     the target {@link PrecisionContext}
     * @return the converted value as a {@link BigDecimal} in the target scale
     *
     * @see PrecisionContext#divide(BigDecimal)
     * @see PrecisionContext#multiply(BigDecimal)
     */
    public static BigDecimal convert(BigDecimal value, PrecisionContext from, PrecisionContext to) {
        // Multiplying first keeps the source step exact, so only the final division rounds. With
        // source factor 1000 and target factor 1, 2.5 becomes 2500, then 2500 with 30 zero
        // decimals.
        BigDecimal result = to.divide(from.multiply(value));
        // compareTo ignores scale, so a zero at scale 30 (0E-30) comes back as plain ZERO. Unlike
        // ScaleUtil.round, converting within one context still passes through the division.
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
}
