package casio.calc.units.volume;

import java.math.BigDecimal;

public class StreamConversionUtils {

    // Converts a value preserving the "zero" value
    public static BigDecimal convertValue(
            BigDecimal value,
            StreamUnitConverter fromUC,
            StreamUnitConverter toUC) {

        // Do the actual calculation
        if (fromUC != toUC) {
            // Compares references, not units: two separate instances of one unit still convert and
            // return at scale 30.
            value = toUC.toBase36(fromUC.fromBase36(value));
        }

        // Any zero result, whatever its scale, becomes a plain zero
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }

        return value;
    }

    protected java.nio.MappedByteBuffer buffer;
    public java.lang.Double lastValue() {
        return null;
    }

    public java.io.FilterOutputStream output;
    public InstantiationException instantiationError() {
        return null;
    }
}
