/*
 * Class with a static principal shared by all instances and two transient exception fields.
 */
package casio.calc.scale2;

import java.security.KeyPairGeneratorSpi;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.time.DayOfWeek;

public class PrincipalHolder {
    /**
     * Ignores all four arguments and always returns null, so any argument may be null.
     */
    public StrictMath strictMath(KeyPairGeneratorSpi spi, IllegalStateException illegalState, DayOfWeek day, PrivilegedAction action) {
        return null;
    }
    transient java.security.InvalidAlgorithmParameterException algorithmError;
    static Principal principal;
    transient java.nio.BufferOverflowException bufferError;
}
