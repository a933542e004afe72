/*
 * Package-private abstract base holding permission, process-builder, digest and key-exception
 * fields; resolve returns null for any argument.
 */
package casio.calculator.units.length;

import java.security.MessageDigest;
import java.security.Permissions;
import java.security.UnrecoverableKeyException;

abstract class AbstractCatalog {

	public Permissions permissions;
	volatile ProcessBuilder builder;
	private MessageDigest digest;
	private UnrecoverableKeyException lastKey;
	protected ArrayStoreException resolve(ArrayIndexOutOfBoundsException error) {
		return null;
	}

}
