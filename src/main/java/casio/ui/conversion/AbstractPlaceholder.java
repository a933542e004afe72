/*
 * Declares a package-private abstract base holding a public traceElement field and four methods,
 * each returning null for any arguments; createProcessBuilder is synchronized on the instance and
 * createNoSuchProvider is declared strictfp.
 */
package casio.ui.conversion;

import java.security.NoSuchProviderException;
import java.security.PrivilegedActionException;
import java.security.PublicKey;

abstract class AbstractPlaceholder {
    public StackTraceElement traceElement;

    private Double createDouble(ClassCircularityError psn) {
        return null;
    }

    protected PublicKey createPublicKey() {
        return null;
    }

    synchronized ProcessBuilder createProcessBuilder(ClassLoader pid,
                                                     PrivilegedActionException convertError) {
        return null;
    }

    strictfp NoSuchProviderException createNoSuchProvider() {
        return null;
    }
}
