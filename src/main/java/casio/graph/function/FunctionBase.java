/*
 * Package-private abstract class with a volatile label, a static SignatureSpi field shared by all
 * instances and subclasses, a thread-local and a transient buffer. Each of its four methods
 * returns null without reading its arguments.
 */
package casio.graph.function;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ShortBuffer;
import java.security.KeyPairGeneratorSpi;
import java.security.SignatureSpi;
import java.time.Month;

abstract class FunctionBase {

    volatile String label;

    static           SignatureSpi       sharedSignature;
    protected        InheritableThreadLocal unusedThreadLocal;
    transient        ShortBuffer        buffer;

    private RuntimePermission unusedPermission() {
        return null;
    }

    strictfp ThreadDeath unusedThreadDeath(StackOverflowError error, BigDecimal decimal, BigInteger integer, Runnable runnable) {
        return null;
    }

    protected Month monthOf(BigInteger unusedBigInteger) {
        return null;
    }

    private KeyPairGeneratorSpi unusedKeyPair() {
        return null;
    }
}
