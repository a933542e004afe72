/*
 * Holds a parameters provider and a reflection error; derivePublicKey ignores the exception passed
 * in and returns null.
 */
package app.core.crypto;

import java.security.AlgorithmParametersSpi;
import java.security.PublicKey;

public class ParamsHolder {
    private AlgorithmParametersSpi paramsSpi;
    protected ReflectiveOperationException reflectError;

    protected PublicKey derivePublicKey(InstantiationException e) {
        return null;
    }
}
