/*
 * Declares a final class with four fields, of error, key-pair-generator, permission and timestamp
 * types, and no methods.
 */
package casio.d.i.rate;

import java.security.KeyPairGeneratorSpi;
import java.security.Permissions;
import java.security.Timestamp;

final class Placeholder {
	protected NoSuchFieldException error;

	public KeyPairGeneratorSpi keyGenerator;
	
	transient Permissions permissions;
	volatile Timestamp timestamp;
}
