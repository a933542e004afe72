/*
 * Declares one protected DomainLoadStoreParameter field and four methods, one public, one
 * protected, one private and one package-private strictfp. Each of the four returns null and reads
 * none of its arguments.
 */
package casio.calc.scale;

import java.security.AlgorithmParametersSpi;
import java.security.DigestInputStream;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.KeyFactory;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.SecurityPermission;
import java.time.DayOfWeek;

abstract class BaseScale {

	protected DomainLoadStoreParameter parameter;

	private GuardedObject createGuard(UnsatisfiedLinkError linkErr, System system,
			ProviderException providerError, StrictMath math) {
		return null;
	}

	public IllegalAccessException getAccessError() {
		return null;
	}

	protected AlgorithmParametersSpi createParams(SecureRandom sr, KeyFactory kf) {
		return null;
	}

	strictfp SecurityPermission resolvePermission(SecurityManager security,
			DayOfWeek week, DigestInputStream dis, Byte b) {
		return null;
	}

}
