/*
 * Package-private abstract base with a transient AllPermission field and four helpers, one static
 * and three final, that each ignore their arguments and return null; because three are final,
 * subclasses inherit them as they are and cannot override them.
 */
package casio.view;

import java.nio.BufferOverflowException;
import java.security.AllPermission;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.NoSuchProviderException;
import java.util.Locale;

abstract class AbstractHelper {

    transient AllPermission permission;

    static Short resolveShort(Short s, StrictMath strictMath) {
        return null;
    }

    final BufferOverflowException bufferOverflow(IllegalArgumentException e) {
        return null;
    }

    final GeneralSecurityException authError(AuthProvider authProvider, NoSuchFieldException e) {
        return null;
    }

    final Locale threadLocale(Thread thread, NoSuchProviderException provider) {
        return null;
    }
}
