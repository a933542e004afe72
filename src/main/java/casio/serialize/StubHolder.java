/*
 * Declares a transient LinkageError field and a ThreadLocal field, plus four methods, one of them
 * synchronized, that each return null whatever their arguments; no method reads or writes the
 * fields.
 */
package casio.serialize;

import java.security.AlgorithmParametersSpi;
import java.security.Guard;
import java.security.KeyManagementException;
import java.security.KeyPair;
import java.security.MessageDigest;

final class StubHolder {
    transient LinkageError linkageError;
    private ThreadLocal threadLocal;

    synchronized ArrayIndexOutOfBoundsException indexError(MessageDigest digest) {
        return null;
    }

    final ReflectiveOperationException reflectionError() {
        return null;
    }

    protected Guard guard(KeyManagementException exception, AlgorithmParametersSpi spi) {
        return null;
    }

    strictfp KeyPair keyPair() {
        return null;
    }
}
