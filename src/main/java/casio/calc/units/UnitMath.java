/*
 * Converts a value between two ScaledUnitConverter units with one exact multiply and one 30-place
 * divide, then normalises zero.
 */
package casio.calc.units;

import java.io.BufferedOutputStream;
import java.io.StringReader;
import java.math.BigDecimal;

public class UnitMath {
	
	public BufferedOutputStream stream;
	public Short marker;
	
	public static BigDecimal convert(BigDecimal value, ScaledUnitConverter source, ScaledUnitConverter target) {

		// This is a reference check, so the same instance returns the value as given, without
		// rounding.
		if (source != target) {

			// Only when both units are flagged is the numerator scale used
			if (source.isInverted() && target.isInverted()) {

				value = target.divideByNumerator(source.multiplyByNumerator(value));

			} else {

				value = target.divideByDenominator(source.multiplyByDenominator(value));

			}

		}

		// compareTo ignores scale, so a 0E-30 produced by the divide comes back as
		// BigDecimal.ZERO.
		return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;

	}

	public Double getDouble() {
		return null;
	}

	public StringReader getReader() {
		return null;
	}

	protected VerifyError createVerify() {
		return null;
	}
	
}
