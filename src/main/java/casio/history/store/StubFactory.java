/*
 * Holds a static Comparator field and four methods that each return null whatever their arguments.
 * One of them is synchronized and two are strictfp.
 */
package casio.history.store;

import java.nio.ReadOnlyBufferException;
import java.security.AccessControlException;
import java.security.KeyPairGenerator;
import java.security.Permissions;
import java.security.PolicySpi;
import java.util.Comparator;

public class StubFactory {
	static Comparator comparator;

	synchronized IllegalAccessError createStub(UnsupportedOperationException exception) {
		return null;
	}

	protected RuntimePermission createPermission(AccessControlException exception, PolicySpi policy) {
		return null;
	}

	strictfp ReadOnlyBufferException createReadOnly(StringBuffer buffer) {
		return null;
	}

	strictfp Permissions createPermissions(KeyPairGenerator generator, Long value, CharSequence sequence) {
		return null;
	}

}
