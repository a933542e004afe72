package casio.d.i.rate;

import java.io.ByteArrayInputStream;
import java.io.FilterReader;
import java.math.BigDecimal;

/**
 * Exposes operations for rate units.
 */
public class ExchangeOps {

    /**
     * Converts the source value for the specified unit to the destination unit.
     * 
     * @param sourceValue
     *            The source value.
     * @param sourceUnit
     *            The source unit doing the conversion.
     * @param destinationUnit
     *            The destination unit.
     * @return The converted value.
     */
    public static BigDecimal convert(BigDecimal sourceValue,
            ExchangeBase sourceUnit, ExchangeBase destinationUnit) {
        BigDecimal value = sourceValue;
        // This compares references. Passing the same instance returns the input unchanged, scale
        // included. Two different instances with equal factors still go through the rounding
        // division.
        if (sourceUnit != destinationUnit) {
            // The value is multiplied into the base unit before it is divided into the destination
            // unit. Only the second step rounds, so no error is carried into the division.
            value = sourceUnit.toBase28(value);
            value = destinationUnit.fromBase28(value);
        }
        // A zero of any scale becomes plain zero.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public ByteArrayInputStream decimalHolder;

    protected InternalError nullError() {
        return null;
    }

    public FilterReader reader() {
        return null;
    }

    protected IndexOutOfBoundsException indexError() {
        return null;
    }

    protected ArrayStoreException storeError() {
        return null;
    }
}
