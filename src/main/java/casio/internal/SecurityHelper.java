/*
 * Abstract holder of a Cell field with three methods that each return null; the two strictfp ones
 * do no floating-point math.
 */
package casio.internal;

import casio.core.array.Cell;

import java.nio.BufferOverflowException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Security;
import java.time.MonthDay;

abstract class SecurityHelper {
    public Cell entryStore;

    protected BufferOverflowException getOverflowError() {
        return null;
    }

    strictfp Security getSecurityProvider() {
        return null;
    }

    /**
     * Returns null without using the key, digest or error it receives.
     */
    strictfp MonthDay verifyDigest(PublicKey publicKey, MessageDigest messageDigest, UnknownError unknownError) {
        return null;
    }
}
