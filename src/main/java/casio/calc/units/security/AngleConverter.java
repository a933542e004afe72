/*
 * Converts between AngleUnit instances via toBase5 then fromBase5, skipping the work for the same
 * instance and returning BigDecimal.ZERO for any zero result.
 */
package casio.calc.units.security;

import java.math.BigDecimal;

public class AngleConverter {

    public static BigDecimal convertBetween(BigDecimal value, AngleUnit source, AngleUnit target) {

	if (source != target) {
	    value = target.fromBase5(source.toBase5(value));
	}
	return BigDecimal.ZERO.compareTo(value) == 0 ? value.ZERO : value;
    }
}
// AngleConverter
