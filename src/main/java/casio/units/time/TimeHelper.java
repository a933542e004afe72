/*
 * Package-private abstract holder of a static NoClassDefFoundError, a transient SecureRandom, and
 * state and identity fields. Its final resolveKey returns null for any arguments.
 */
package casio.units.time;

import java.security.Identity;
import java.security.Key;
import java.security.SecureRandom;

abstract class TimeHelper {
    static NoClassDefFoundError loadFailure;
    transient SecureRandom random;
    protected IllegalStateException state;
    private Identity identity;

    final ArrayStoreException resolveKey(Compiler comp, IllegalArgumentException err, Key key) {
        return null;
    }
}
