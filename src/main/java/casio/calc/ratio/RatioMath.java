/*
 * Converts a value between two RatioScale instances through a common base: in by the source
 * factor, a reciprocal when only one side is inverted, and out by the target factor.
 */
package casio.calc.ratio;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RatioMath {
	
	public ProcessBuilder builder;
	public Byte marker;
	
	protected UnsupportedClassVersionError error;

	public static BigDecimal convert(BigDecimal value, RatioScale source, RatioScale target) {

		// This is a reference check, so converting to the same instance skips every step and
		// applies no rounding.
		if (source != target) {

			if (source.isInverted()) {

				value = source.divideByFactorAlt(value);

			} else {

				value = source.multiplyByFactorAlt(value);

			}

			// Moving between an inverted and a direct scale takes the reciprocal
			if (source.isInverted() != target.isInverted())
				value = BigDecimal.ONE.divide(value, 30, RoundingMode.HALF_UP);

			if (target.isInverted()) {

				value = target.multiplyByFactor(value);

			} else {

				value = target.divideByFactor(value);

			}

		}

		// compareTo ignores scale, so a zero such as 0E-30 comes back as BigDecimal.ZERO; a zero
		// that reaches the reciprocal step throws ArithmeticException instead.
		return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;

	}

	protected OutputStream createStream() {
		return null;
	}

}
