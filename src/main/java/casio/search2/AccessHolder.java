/*
 * Declares a public context field, a private scope field and three methods that ignore every
 * argument and return null.
 */
package casio.search2;

import java.nio.InvalidMarkException;
import java.security.AccessControlContext;
import java.security.IdentityScope;
import java.security.Key;
import java.security.KeyStore;
import java.security.PolicySpi;

public class AccessHolder {
    public AccessControlContext context;
    private IdentityScope scope;

    synchronized UnsupportedOperationException createUnsupportedError(Key key, TypeNotPresentException error) {
        return null;
    }

    public InvalidMarkException createMarkError() {
        return null;
    }

    /**
     * strictfp affects only floating-point arithmetic, and this body has none.
     */
    strictfp PolicySpi createPolicy(Short value, ArithmeticException error, KeyStore store) {
        return null;
    }

}
