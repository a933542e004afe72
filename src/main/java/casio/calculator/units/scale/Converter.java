/*
 * Converts between two LengthUnit instances through metres: exact multiplication by the source
 * factor, then division by the target factor rounded to 30 places.
 */
package casio.calculator.units.scale;

import java.io.CharArrayWriter;
import java.math.BigDecimal;

public class Converter {

	private InternalError internal;
	public CharArrayWriter writer;
	private NoSuchMethodException missingMethod;
	public ArrayIndexOutOfBoundsException error;

	public static BigDecimal convert(BigDecimal value, LengthUnit from, LengthUnit to) {

		// Mile to Foot: 1609.344, then /0.3048, gives 5280 at scale 30; nonzero results keep that
		// scale.
		BigDecimal converted = to.fromMetres(from.toMetres(value));

		// normalise any zero result (whatever its scale) to plain ZERO
		if (BigDecimal.ZERO.compareTo(converted) == 0)
			return BigDecimal.ZERO;

		return converted;
	}

	public VerifyError verifyError() {
		return null;
	}

	protected ClassNotFoundException lastError() {
		return null;
	}

	protected Appendable createAppendable() {
		return null;
	}

}
