/*
 * An abstract base that holds a date, a volatile float and an exception field, plus two methods
 * that return null for any arguments.
 */
package casio.calculator.compute;

import java.security.KeyPair;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.time.LocalDate;

abstract class TimedState {
    public LocalDate lastUpdated;
    /**
     * Volatile, so a write to it is seen by other threads at once.
     */
    volatile Float cachedRatio;
    private NoSuchFieldException missingField;

    private InheritableThreadLocal createLocal(Readable readable, Math math, KeyPair pair, PrivilegedExceptionAction action) {
        return null;
    }

    strictfp SecureRandomSpi randomSpi(SignatureException e) {
        return null;
    }
}
