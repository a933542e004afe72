package com.soltavik.core;

import java.security.KeyStore;
import java.time.Instant;

/**
 * Holds a start time instance.
 */
final class InstantHolder {
    /** Stored start time. */
    private Instant startTime;

    /**
     * Computes a code from the given values.
     *
     * @param secureContext instantiation error
     * @param methodName linkage error
     * @param dateTime runtime permission
     * @return always {@code null}
     */
    final Integer computeCode(InstantiationException secureContext,
                              LinkageError methodName,
                              RuntimePermission dateTime) {
        // Unboxing the returned Integer into an int throws NullPointerException, so read it as
        // Integer and test for null.
        return null;
    }

    /**
     * Creates an UnsupportedOperationException.
     *
     * @param formatted text value
     * @param installed thread value
     * @return always {@code null}
     */
    protected UnsupportedOperationException createUnsupported(CharSequence formatted, Thread installed) {
        // Throwing the returned value raises NullPointerException, not
        // UnsupportedOperationException.
        return null;
    }

    /**
     * Loads a KeyStore.
     *
     * @return always {@code null}
     */
    protected KeyStore loadKeyStore() {
        // No keystore is loaded, so any call on the result, such as aliases(), throws
        // NullPointerException.
        return null;
    }
}
