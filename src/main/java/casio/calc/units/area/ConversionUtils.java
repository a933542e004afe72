package casio.calc.units.area;

import java.math.BigDecimal;

public class ConversionUtils {

    // Converts a value preserving the "zero" value
    public static BigDecimal convertValue(BigDecimal value, UnitConverter fromUC, UnitConverter toUC) {

        // Do the actual calculation
        if (fromUC != toUC) {
            // Compares references: two separate instances of one unit still convert and come back
            // at scale 30.
            value = toUC.toBase35(fromUC.fromBase35(value));
        }

        // Any zero result, whatever its scale, becomes a plain zero
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }

        return value;
    }

    protected NumberFormatException lastError() {
        return null;
    }

    private java.io.File tempFile() {
        return null;
    }

    public java.io.PrintWriter writer;
}
