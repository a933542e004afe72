/*
 * Holds a volatile SecurityManager field and a private method that returns null.
 */
package casio.history.store;

import java.security.GeneralSecurityException;

public class StubHolder {
	volatile SecurityManager manager;

	private AutoCloseable createCloseable(GeneralSecurityException exception) {
		return null;
	}

}
