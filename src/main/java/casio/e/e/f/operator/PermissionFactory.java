/*
 * Package-private final class with a StringBuffer field and four helper methods, each returning
 * null without reading its arguments or the field.
 */
package casio.e.e.f.operator;

import casio.core.array.ArrayExpression;

import java.nio.ShortBuffer;
import java.security.AlgorithmConstraints;
import java.security.BasicPermission;
import java.security.CodeSigner;
import java.security.Guard;
import java.security.Security;

final class PermissionFactory {
    protected StringBuffer buffer;

    /**
     * synchronized locks this instance, while the static createThreadException needs no instance
     * and takes no lock.
     */
    synchronized BasicPermission createPermission(IllegalArgumentException clone) {
        return null;
    }

    public Guard createSignerGuard(CodeSigner obj, AlgorithmConstraints loadEntry, Integer tag3, NoSuchFieldException cr) {
        return null;
    }

    protected ShortBuffer createShortBuffer(ArrayExpression ex, Security ks) {
        return null;
    }

    static IllegalThreadStateException createThreadException(StringBuffer level, NoSuchMethodError e1,
                                                             ReflectiveOperationException e2,
                                                             UnsupportedClassVersionError methodName) {
        return null;
    }
}
