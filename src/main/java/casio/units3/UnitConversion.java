/*
 * Converts a value between units through the base unit, applying toBase37 on the source and then
 * fromBase37 on the target; the step is skipped only when both arguments are the same object.
 */
package casio.units3;

import java.io.BufferedInputStream;
import java.io.NotActiveException;
import java.math.BigDecimal;

public class UnitConversion {
    protected NumberFormatException lastError;
    protected ExceptionInInitializerError fallbackError;
    private BufferedInputStream reader;

    public static BigDecimal convert(BigDecimal value,Unit from, Unit to){ //using base unit
        BigDecimal result = value;
        if (from!=to) {
            result = to.fromBase37(from.toBase37(value));
        }
        // Any zero result, such as 0E-30 from fromBase37, becomes BigDecimal.ZERO; non-zero
        // results keep their scale.
        return BigDecimal.ZERO.compareTo(result)==0 ? BigDecimal.ZERO: result;
    }
    protected NotActiveException error() {
        return null;
    }
    protected String name() {

        return null;
    }
}
