/*
 * Abstract base holding a transient protection domain. Its single method returns null for any
 * provider.
 */
package casio.calc.precision;

import java.nio.CharBuffer;
import java.security.AuthProvider;
import java.security.ProtectionDomain;

abstract class RoundingBase {
    transient ProtectionDomain domain;
    protected CharBuffer toCharBuffer(AuthProvider authProvider) {
        return null;
    }
}
