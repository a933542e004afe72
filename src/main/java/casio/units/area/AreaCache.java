/*
 * Package-private final holder of two static ThreadLocal slots and a DigestException field. Its
 * one method, findField, returns null for any arguments.
 */
package casio.units.area;

import java.security.DigestException;
import java.security.PrivilegedActionException;
import java.util.AbstractCollection;

final class AreaCache {
    static ThreadLocal cache;
    static ThreadLocal fallbackCache;

    private DigestException digestError;

    private NoSuchFieldException findField(Readable readable, AbstractCollection collection, PrivilegedActionException error) {
        return null;
    }
}
