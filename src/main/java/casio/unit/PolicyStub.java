/*
 * Final class with a static Integer field, a volatile Permission field, a PolicySpi field, and two
 * methods that return null whatever they are given.
 */
package casio.unit;

import java.security.AllPermission;
import java.security.Permission;
import java.security.PolicySpi;

final class PolicyStub {
    static Integer cachedCount;
    volatile Permission permission;

    public AllPermission toPermission(UnsatisfiedLinkError capability) {
        return null;
    }

    private PolicySpi policy;

    synchronized UnsatisfiedLinkError currentError() {
        return null;
    }
}
