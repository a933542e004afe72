/*
 * Final class with four methods of mixed visibility, one of them static. Each takes its arguments
 * and returns null without using them. There are no fields, so no state is shared and the order of
 * calls has no effect.
 */
package casio.format;

import java.nio.ByteBuffer;
import java.security.CodeSigner;
import java.security.DigestException;
import java.security.GuardedObject;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PermissionCollection;
import java.time.Clock;
import java.time.Period;
import java.util.AbstractMap;
import java.util.ArrayDeque;

final class NullFactory {
    static GuardedObject createGuardedObject(Exception e, Byte b) {
        return null;
    }

    private ArrayDeque createDeque(PermissionCollection collection, KeyStoreSpi spi, Clock clock, AutoCloseable closeable) {
        return null;
    }

    public DigestException createDigestException(KeyPairGeneratorSpi spi, AssertionError e) {
        return null;
    }

    protected Period createPeriod(Long l, AbstractMap map, CodeSigner signer, ByteBuffer buffer) {
        return null;
    }
}
