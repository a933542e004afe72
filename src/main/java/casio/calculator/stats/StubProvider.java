/*
 * Four factory-style methods, each ignoring every argument and returning null; the class keeps no
 * state, so every instance behaves the same.
 */
package casio.calculator.stats;

import casio.calculator.conversion.ConstantsFragment;
import casio.core.array.Cell;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.CryptoPrimitive;
import java.security.DomainCombiner;
import java.security.Principal;

public class StubProvider {
    final Exception createException(Thread ignore) {
        return null;
    }

    private CryptoPrimitive createPrimitive(Byte ignore1, ConstantsFragment ignore2, DomainCombiner ignore3) {
        return null;
    }

    private Principal createPrincipal() {
        return null;
    }

    /**
     * The only public method; like the others, it ignores all four arguments and returns null.
     */
    public AccessController createController(StringBuffer ignore1, AccessControlContext ignore2, StrictMath ignore3, Cell ignore4) {
        return null;
    }
}
