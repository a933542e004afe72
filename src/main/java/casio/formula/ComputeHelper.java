/*
 * Package-private final helper holding a signature engine, an identity scope, a pending error and
 * a certificate; its buffer factory, key check and throwable factory each return null for every
 * argument, so callers get nothing back from them.
 */
package casio.formula;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.security.BasicPermission;
import java.security.Certificate;
import java.security.IdentityScope;
import java.security.InvalidKeyException;
import java.security.SignatureSpi;
import java.time.Duration;
import java.time.Year;

final class ComputeHelper {
    protected SignatureSpi signer;
    /**
     * Volatile so a value written by one thread is seen by others without locking; starts as null,
     * as does the pending error below.
     */
    volatile IdentityScope scope = null;
    volatile IllegalThreadStateException pendingError = null;
    private Certificate certificate;

    ComputeHelper() {
    }

    static ByteBuffer newBuffer(BasicPermission basicPermission, Year year) {
        return null;
    }

    public InvalidKeyException checkKey(SecurityManager securityManager,
                                        SecurityException wrongHash,
                                        Duration nearTenMinutesFromNow) {
        return null;
    }

    static Throwable createThrowable(ByteBuffer byteBuffer,
                                     BigDecimal oneDecimal, Thread thread,
                                     Thread aThread) {
        return null;
    }
}
