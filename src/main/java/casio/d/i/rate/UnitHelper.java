/*
 * Converts a value between two ConvertBase units through a shared base, calling
 * fromInBase.toBase32 and then toInBase.fromBase32.
 */
package casio.d.i.rate;

import java.io.BufferedInputStream;
import java.math.BigDecimal;

public class UnitHelper {

	public static BigDecimal convert( BigDecimal valueFrom, ConvertBase fromInBase, ConvertBase toInBase ) {

		// The test compares references, so two distinct but equal unit objects still go through
		// both conversions.
		if (fromInBase != toInBase) {

			valueFrom = toInBase.fromBase32( fromInBase.toBase32( valueFrom ) );
		}
		// any zero value is returned as plain BigDecimal.ZERO
		return BigDecimal.ZERO.compareTo(valueFrom)==0?BigDecimal.ZERO:valueFrom;
	}

	private ClassCircularityError lastError;

	protected String describe() {
		return null;
	}

	public BufferedInputStream openStream() {
		return null;
	}
}
