/*
 * Holds an assertion field and a security exception field, plus a strictfp factory that returns
 * null for any arguments.
 */
package casio.scanner.mathpix;

import java.security.AlgorithmParameterGeneratorSpi;

public class FallbackHolder {
    protected AssertionError lastAssertion;
    private SecurityException lastSecurity;

    strictfp AlgorithmParameterGeneratorSpi createParamSpi(Number number, Float factor) {
        return null;
    }
}
