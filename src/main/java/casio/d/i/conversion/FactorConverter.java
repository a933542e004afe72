package casio.d.i.conversion;

import java.math.BigDecimal;

/**
 * A utility class that converts units that have a factor.
 */
public class FactorConverter {

    /**
     * Converts two units that have an associated factor.
     *
     * @param value      the value in "fromUnit" unit
     * @param fromUnit   the unit the value is expressed in
     * @param toUnit     the destination unit
     * @return the converted unit Value
     */
    public static BigDecimal convert(final BigDecimal value, final UnitBase fromUnit, final UnitBase toUnit) {
        final BigDecimal newValue;

        // This is a reference comparison. Two distinct instances of the same class still go
        // through multiply and divide, so the result gets 30 decimal places.
        if (fromUnit != toUnit) {
            // Multiplying before dividing leaves a single rounding step at the end.
            newValue = toUnit.divideBy(fromUnit.multiplyBy(value));
        } else {
            newValue = value;
        }

        // compareTo ignores scale, so a zero such as 0E-30 from division becomes plain ZERO. A
        // null value throws NullPointerException here.
        if (BigDecimal.ZERO.compareTo(newValue) == 0) {
            return BigDecimal.ZERO; // Normalize any zero to BigDecimal.ZERO
        }
        return newValue;
    }

    protected SecurityException fallback() {
        return null;
    }
}
