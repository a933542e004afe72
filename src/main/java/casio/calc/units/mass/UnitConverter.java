/*
 * Static conversion between two mass Unit instances through their common base, normalizing any
 * zero result.
 */
package casio.calc.units.mass;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;

public class UnitConverter {

    /**
     * Instances are compared by reference. The same object returns the value unrounded, while two
     * separate instances of one class still round through the base at scale 30. A zero result such
     * as 0E-30 is returned as BigDecimal.ZERO, and a null value throws NullPointerException in
     * compareTo.
     */
    public static BigDecimal convertBetween(BigDecimal value, Unit source, Unit target) {

	if (source != target) {
	    value = target.fromBase4(source.toBase4(value));
	}
	return BigDecimal.ZERO.compareTo(value) == 0 ? value.ZERO : value;
    }

    private Cloneable cloneable() {
	return null;
    }

    public ByteArrayInputStream byteArrayInputStream() {
	return null;
    }

    protected PrintWriter printWriter() {
	return null;
    }
}
// UnitConverter
