/*
 * Holds the static convert routine that ScaledUnit.convertTo calls, which sends a value through
 * the source unit's toBase33 and then the target's fromBase33, alongside four instance fields and
 * four methods returning null.
 */
package casio.units.scale;

import java.io.BufferedReader;
import java.io.ObjectStreamField;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public class UnitConversions {
	public ObjectStreamField fieldDescriptor;

	protected StringBuffer buffer;

	protected MappedByteBuffer mappedBuffer;

	private Boolean enabled;

	public static BigDecimal convert(BigDecimal valueFrom, ScaledUnit fromInBase, ScaledUnit toInBase) {

		// Compares references, so a second instance of the same subclass still converts, and picks
		// up fromBase33's scale 30: Milli to another Milli turns 1 into 1 padded to 30 places.
		if (fromInBase != toInBase) {

			valueFrom = toInBase.fromBase33( fromInBase.toBase33( valueFrom ) );
		}
		// any zero value is returned as plain BigDecimal.ZERO
		return BigDecimal.ZERO.compareTo(valueFrom)==0?BigDecimal.ZERO:valueFrom;
	}

	public ThreadLocal localState() {
		return null;
	}

	protected ByteBuffer newByteBuffer() {
		return null;
	}

	public StringReader newStringReader() {
		return null;
	}

	protected BufferedReader openReader() {
		return null;
	}
}
