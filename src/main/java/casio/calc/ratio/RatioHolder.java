/*
 * Declares a protected policy, a public enum kind, a public VectorDimDialog and a private
 * LocalTime. It also has four methods, one static, one protected, one synchronized and one final,
 * and each of them returns null and leaves its arguments unread.
 */
package casio.calc.ratio;

import casio.calculator.dialogs.VectorDimDialog;

import java.security.DomainCombiner;
import java.security.IdentityScope;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PKCS12Attribute;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.time.LocalTime;
import java.time.OffsetTime;

abstract class RatioHolder {
	
	protected Policy policy;
	
	public Enum kind;
	public VectorDimDialog dialog;
	
	private LocalTime time;

	static InterruptedException createInterrupt() {
		return null;
	}

	protected ExceptionInInitializerError createInit(KeyStore ks) {
		return null;
	}

	synchronized IdentityScope resolveScope(OffsetTime time) {
		return null;
	}

	final PrivilegedAction createAction(PKCS12Attribute attr,
			DomainCombiner combiner, KeyPair pair, KeyFactorySpi spi) {
		return null;
	}

}
