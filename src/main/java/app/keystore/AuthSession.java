/*
 * Declares a session object with failure and provider fields. Both methods return null without
 * reading their arguments or those fields, so the order of calls does not matter.
 */
package app.keystore;

import java.nio.BufferUnderflowException;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.SecureRandomSpi;
import java.security.UnrecoverableEntryException;
import java.time.Duration;
import java.time.OffsetDateTime;

final class AuthSession {
    protected GeneralSecurityException failure;
    transient AuthProvider provider;

    /**
     * Returns null for any arguments while holding this instance's lock.
     */
    synchronized UnrecoverableEntryException scheduleRetry(OffsetDateTime time,
                                                           NoSuchMethodError e,
                                                           Duration duration) {
        return null;
    }

    strictfp BufferUnderflowException openSession(SecureRandomSpi spi) {
        return null;
    }
}
