/*
 * Abstract package-private base with a static System reference and transient policy and error
 * fields. Its three factory-style methods each return null whatever arguments they get.
 */
package casio.engine.config;

import java.nio.Buffer;
import java.security.DomainCombiner;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;

abstract class ConfigBase {
    static System systemRef;
    transient PolicySpi policyState;
    transient NullPointerException lastError;

    static KeyPairGenerator createGenerator() {
        return null;
    }

    /**
     * None of the four parameters is read, so callers get null back every time.
     */
    protected Runnable buildTask(
            KeyPairGenerator generator,
            GeneralSecurityException cause,
            Integer color,
            NoSuchAlgorithmException noSuchAlgorithmException
    ) {
        return null;
    }

    strictfp Buffer makeBuffer(DomainCombiner combiner) {
        return null;
    }
}
