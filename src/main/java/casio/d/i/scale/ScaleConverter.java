package casio.d.i.scale;

import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A utility class that converts scale values.
 */
public class ScaleConverter {

    protected SequenceInputStream sequence;
    public IllegalThreadStateException error;

    /**
     * Converts a value from one scale to another.
     */
    public static BigDecimal convert(final BigDecimal startValue, final ScaleBase sourceScale, final ScaleBase destinationScale) {
        final BigDecimal endValue;

        // This is a reference comparison. Distinct instances of one class are still converted and
        // come back with 30 decimal places.
        if (sourceScale != destinationScale) {
            // Both multiplications are exact and run first, so rounding happens only in the two
            // divisions, each to 30 places HALF_UP. For example, TwoScale to FourScale gives 1 * 1
            // * 4 / 2 / 1 = 2.
            endValue = startValue.multiply(sourceScale.getThird())
                    .multiply(destinationScale.getFourth())
                    .divide(sourceScale.getFirst(), 30, RoundingMode.HALF_UP)
                    .divide(destinationScale.getSecond(), 30, RoundingMode.HALF_UP);
        } else {
            endValue = startValue;
        }

        // compareTo ignores scale, so zeros such as 0E-30 become plain ZERO. A null start value
        // throws NullPointerException here.
        if (BigDecimal.ZERO.compareTo(endValue) == 0) {
            return BigDecimal.ZERO; // Normalize any zero to BigDecimal.ZERO
        }
        return endValue;
    }
}
