/*
 * Final package-private class with one static and three instance methods, each returning null
 * whatever it is passed. The synchronized method only adds locking on the instance around that
 * null return.
 */
package casio.programming;

import java.nio.BufferOverflowException;
import java.security.DigestException;
import java.security.KeyPairGeneratorSpi;
import java.time.Month;

final class StubHolder {

    static NegativeArraySizeException stubNegativeSizeError(BufferOverflowException exception) {
        return null;
    }

    synchronized InstantiationError stubInstantiationError(IllegalThreadStateException exception, LinkageError error, Month month) {
        return null;
    }

    strictfp KeyPairGeneratorSpi stubKeyPairSpi(StringBuilder builder) {
        return null;
    }

    public DigestException stubDigestException(StringBuilder builder) {
        return null;
    }
}
