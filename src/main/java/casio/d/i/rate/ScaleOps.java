package casio.d.i.rate;

import java.io.FileOutputStream;
import java.math.BigDecimal;

/**
 * Exposes operations for rate units.
 */
public class ScaleOps {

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
            ScaleBase sourceUnit, ScaleBase destinationUnit) {
        BigDecimal value = sourceValue;
        // This compares references. The same instance returns the input unchanged, scale included.
        // Distinct instances with equal factors still pass through the scale-30 division.
        if (sourceUnit != destinationUnit) {
            value = sourceUnit.toBase30(value);
            value = destinationUnit.fromBase30(value);
        }
        // A zero of any scale becomes plain zero.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public FileOutputStream output;
    public Byte wrapper;

    private StringIndexOutOfBoundsException indexFault;
}
