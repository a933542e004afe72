package casio.d.i.rate;

import java.math.BigDecimal;

/**
 * Exposes operations for rate units.
 */
public class RoundingOps {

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
            ConversionBase sourceUnit, ConversionBase destinationUnit) {
        BigDecimal value = sourceValue;
        // This compares references. The same instance returns the input unchanged, scale included.
        // Distinct instances with equal factors still go through the rounding division.
        if (sourceUnit != destinationUnit) {
            // The value is multiplied into the base unit first, and that step is exact. Only the
            // following division rounds, to 30 places.
            value = sourceUnit.toBase29(value);
            value = destinationUnit.fromBase29(value);
        }
        // A zero of any scale becomes plain zero.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    protected ClassFormatError formatError;

    public InstantiationException instantiation() {
        return null;
    }

    private UnsupportedClassVersionError versionError;
}
