/*
 * Final holder of static and volatile exception fields and a transient thread group, with two
 * methods that return null whatever arguments they receive.
 */
package casio.calculator.mode;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyException;
import java.security.Signer;

final class SharedStateHolder {

    static IllegalStateException sharedState;
    volatile IllegalAccessException accessError;
    transient ThreadGroup group;
    volatile IllegalStateException state;

    protected GeneralSecurityException resolveSigner(Void ignored, Signer signer, KeyException
            keyError, Signer otherSigner) {
        return null;
    }

    protected InvalidAlgorithmParameterException nullAlgorithmError() {
        return null;
    }

}
