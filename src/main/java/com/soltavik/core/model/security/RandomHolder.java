package com.soltavik.core.model.security;

import java.security.AuthProvider;
import java.security.SecureRandomSpi;
import java.time.LocalTime;

/**
 * Holds a secure random source.
 */
abstract class RandomHolder {
    /** Random number generator engine. */
    volatile SecureRandomSpi random;

    /**
     * Selects a short value.
     *
     * @param fieldError missing field error
     * @param handler auth provider
     * @param interval local time
     * @param error abstract method error
     * @return always {@code null}
     */
    public Short selectCode(NoSuchFieldException fieldError,
                             AuthProvider handler,
                             LocalTime interval,
                             AbstractMethodError error) {
        // Unboxing to short throws NullPointerException, and any argument may be null without
        // changing the result.
        return null;
    }
}
