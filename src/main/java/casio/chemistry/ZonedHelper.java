/*
 * Final, package-private class whose three methods each return null and ignore their arguments.
 * createSecurityManager is synchronized on the instance, and the other two are declared strictfp.
 * The class never assigns the lastError and zonedTime fields.
 */
package casio.chemistry;

import java.security.AlgorithmParameters;
import java.security.KeyStoreSpi;
import java.security.SecureClassLoader;
import java.security.SignatureException;
import java.time.Period;
import java.time.ZonedDateTime;

import casio.calculator.dialogs.VectorDimDialog;

final class ZonedHelper {
    public IllegalAccessError lastError;
    protected ZonedDateTime zonedTime;

    synchronized SecurityManager createSecurityManager(SecureClassLoader cl, UnsatisfiedLinkError e) {
        return null;
    }

    strictfp AlgorithmParameters createParameters(UnsatisfiedLinkError le, Period period,
                                                  ArrayIndexOutOfBoundsException ex, VectorDimDialog assist) {
        return null;
    }

    strictfp Double createDouble(KeyStoreSpi store, SignatureException e, Readable assist) {
        return null;
    }
}
