/*
 * Declares one method, createException, which returns null for any arguments.
 */
package casio.history.store;

import java.security.DigestOutputStream;
import java.security.PrivilegedActionException;

public class ExceptionFactory {
	protected Exception createException(DigestOutputStream stream, Cloneable cloneable, PrivilegedActionException exception, Class type) {
		return null;
	}

}
