/*
 * Declares a holder with a public Double field and two methods that return null whatever they
 * receive: a static package-private createGuardedObject and a private instance method
 * createVerifyError.
 */
package casio.ui.conversion;

import java.nio.FloatBuffer;
import java.security.Certificate;
import java.security.Guard;
import java.security.GuardedObject;
import java.security.PrivateKey;
import java.security.SignedObject;

public class PlaceholderHolder {
    public Double doubleValue;

    static GuardedObject createGuardedObject(RuntimeException overflowError,
                                             Character separator, Guard guard, SignedObject error) {
        return null;
    }

    private VerifyError createVerifyError(PrivateKey unit, FloatBuffer digits, Certificate certificates) {
        return null;
    }
}
