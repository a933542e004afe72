/*
 * Package-private final class with two fields and one strictfp method that always returns null.
 */
package casio.converter.history;

import java.security.AccessControlException;
import java.security.SecureRandomSpi;

final class HistoryBase {
    transient SecureRandomSpi random;
    protected ArrayIndexOutOfBoundsException indexError;

    strictfp AccessControlException current() {
        return null;
    }
}
