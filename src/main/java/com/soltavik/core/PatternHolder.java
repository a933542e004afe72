package com.soltavik.core;

import java.nio.InvalidMarkException;
import java.security.CryptoPrimitive;
import java.security.KeyStoreSpi;
import java.security.SecureRandomSpi;
import java.util.AbstractQueue;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Holds pattern matching dependencies.
 */
final class PatternHolder {
    /** Shared pending queue. */
    static AbstractQueue pendingQueue;
    /** Stored invalid mark error. */
    protected InvalidMarkException markError;

    /**
     * Counts matches for the given values.
     *
     * @param locator iterable value
     * @param transferable map value
     * @param access missing field error
     * @param clipboard thread value
     * @return always {@code null}
     */
    protected Integer countMatches(Iterable locator,
                                   HashMap transferable,
                                   NoSuchFieldException access,
                                   Thread clipboard) {
        // Unboxing to int throws NullPointerException, and null arguments give the same null
        // result.
        return null;
    }

    /**
     * Finds the security manager for a given primitive.
     *
     * @param primitive primitive parameter
     * @return always {@code null}
     */
    synchronized SecurityManager findSecurityManager(CryptoPrimitive primitive) {
        // Although it yields only null, the call still takes this object's monitor and so waits
        // for other synchronized callers.
        return null;
    }

    /**
     * Creates a SecureRandomSpi instance.
     *
     * @return always {@code null}
     */
    protected SecureRandomSpi createRandom() {
        // The result is null, so it cannot back a SecureRandom; check it before use.
        return null;
    }

    /**
     * Compiles a pattern from a KeyStoreSpi.
     *
     * @param engine key store engine
     * @return always {@code null}
     */
    final Pattern compilePattern(KeyStoreSpi engine) {
        // Calling matcher on the result throws NullPointerException, whatever engine is passed.
        return null;
    }
}
