/*
 * A package-private abstract class with a volatile IntBuffer field and two static methods that
 * return null for any arguments.
 */
package casio.engine.calc.task;

import java.nio.IntBuffer;
import java.security.KeyStoreSpi;
import java.security.PermissionCollection;
import java.util.AbstractMap;

abstract class TaskHelpers {
    volatile IntBuffer buffer;

    static CharSequence placeholderSequence(KeyStoreSpi keyStoreSpi) {
        return null;
    }

    static AbstractMap placeholderMap(StringBuilder builder,
                                      CharSequence sequence,
                                      Thread placeholderThread,
                                      PermissionCollection placeholderPermissions) {
        return null;
    }
}
