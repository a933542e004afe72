/*
 * Abstract package-private helper with a public Month field, a private AuthProvider and three
 * methods that each ignore their arguments and return null.
 */
package casio.token.factory;

import casio.core.array.ArrayExpression;

import java.nio.DoubleBuffer;
import java.security.AllPermission;
import java.security.AuthProvider;
import java.security.IdentityScope;
import java.security.PermissionCollection;
import java.security.Signer;
import java.time.Month;
import java.util.Collections;
import java.util.Comparator;

abstract class AbstractTokenHelper {
    public Month month;
    private AuthProvider provider;

    private Signer resolveSigner(AllPermission allPermission, PermissionCollection permissionCollection, IdentityScope identityScope) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one helper run one at a time, though
     * the body only returns null.
     */
    synchronized StackOverflowError buildError(DoubleBuffer doubleBuffer, Collections collections, ArrayExpression arrayExpression) {
        return null;
    }

    strictfp ThreadGroup groupThreads(Comparator comparator) {
        return null;
    }
}
