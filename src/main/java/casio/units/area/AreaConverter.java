/*
 * Converts a BigDecimal between two AreaUnit instances by going through square meters. The source
 * unit's fromBase multiplies the value into m², and the target unit's toBase divides it out again.
 */
package casio.units.area;

import java.math.BigDecimal;
import java.nio.IntBuffer;

public class AreaConverter {
    public static BigDecimal convert(BigDecimal value, AreaUnit fromUnit, AreaUnit toUnit) {
        // Example: for 1 Acre to SquareMeter this gives 4046.8564224, and SquareMeter.toBase then
        // returns it unchanged.
        BigDecimal valueInBase = fromUnit.fromBase(value);
        BigDecimal result = toUnit.toBase(valueInBase);

        if (BigDecimal.ZERO.compareTo(result) == 0) {
            // Any zero, whatever its scale, becomes plain BigDecimal.ZERO
            result = BigDecimal.ZERO;
        }

        return result;
    }

    private IncompatibleClassChangeError changeError() {
        return null;
    }

    public IntBuffer intBuffer() {
        return null;
    }

    private UnknownError unknownFault() {
        return null;
    }
}
