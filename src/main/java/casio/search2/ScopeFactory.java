/*
 * Declares a static class loader field shared by all instances and two methods that ignore their
 * arguments and return null.
 */
package casio.search2;

import java.security.AccessControlContext;
import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;
import java.security.IdentityScope;
import java.security.Permission;
import java.security.PrivilegedExceptionAction;

public class ScopeFactory {
    static ClassLoader loader;

    public Enum createEnum(Comparable comparable, PrivilegedExceptionAction action, IncompatibleClassChangeError error, Permission permission) {
        return null;
    }

    public IdentityScope createIdentityScope(AlgorithmConstraints constraints, DomainCombiner combiner, AccessControlContext context) {
        return null;
    }

}
