package casio.d.i.rate;

import java.io.FileInputStream;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.math.BigDecimal;

/**
 * Exposes operations for rate units.
 */
public class RateOps {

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
            RateBase sourceUnit, RateBase destinationUnit) {
        BigDecimal value = sourceValue;
        // This compares references. The same instance returns the input unchanged. Distinct
        // instances with equal factors still go through the rounding division, and only that
        // division step rounds.
        if (sourceUnit != destinationUnit) {
            value = sourceUnit.toBase31(value);
            value = destinationUnit.fromBase31(value);
        }
        // A zero of any scale becomes plain zero.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private Exception exception;
    private ObjectStreamException objectError;
    protected PrintStream printer;
    private FileInputStream input;
}
