/*
 * Package-private final class with no fields. Each of its four methods returns null regardless of
 * the arguments passed.
 */
package casio.photo.task;

import casio.core.array.ArrayExpression;

import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.security.SecureRandom;
import java.security.Timestamp;

final class MathHelpers {
    private LongBuffer buildBuffer(RuntimeException cause, CharSequence text, Timestamp now) {
        return null;
    }

    static SecureRandom createRandom(FloatBuffer random) {
        return null;
    }

    public Long computeLong(StringBuffer buffer, KeyPair keyPair,
                            AutoCloseable resource, ArrayExpression array) {
        return null;
    }

    strictfp KeyStoreSpi createKeyStore() {
        return null;
    }
}
