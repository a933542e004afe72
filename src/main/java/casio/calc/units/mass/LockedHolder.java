/*
 * Final package-private holder with one private, never-assigned buffer field and a static method
 * that returns null.
 */
package casio.calc.units.mass;

import java.nio.MappedByteBuffer;
import java.security.DigestException;

final class LockedHolder {

	private MappedByteBuffer mappedBuffer;

    static DigestException digestException() {
	return null;
    }
}
// LockedHolder
