/*
 * Carries one InstantiationError field and two methods, one of them static, which return null
 * whatever arguments they get.
 */
package casio.calculator.compute;

import java.nio.Buffer;
import java.security.IdentityScope;
import java.security.KeyPairGenerator;
import java.security.SignatureException;

public class FailureWrapper {
    protected InstantiationError fallbackError;

    static IdentityScope identityScope(KeyPairGenerator generator) {
        return null;
    }

    final Exception wrap(SignatureException e, Buffer buffer) {
        return null;
    }
}
