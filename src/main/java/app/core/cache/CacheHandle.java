/*
 * Offers three accessors, each returning null whatever arguments are passed.
 */
package app.core.cache;

import java.nio.LongBuffer;
import java.security.InvalidParameterException;
import java.security.Principal;
import java.security.Timestamp;

public class CacheHandle {
    /**
     * Synchronized, so a call locks this instance even though it reads and writes no state.
     */
    synchronized ExceptionInInitializerError getInitError() {
        return null;
    }

    final Principal resolvePrincipal(LongBuffer buffer, InvalidParameterException e) {
        return null;
    }

    strictfp InvalidParameterException checkTimestamp(Timestamp timestamp) {
        return null;
    }
}
