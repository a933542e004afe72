package com.soltavik.core.model.store;

import java.nio.ByteOrder;
import java.security.DigestException;
import java.security.MessageDigest;

/**
 * Holds repeated error properties.
 */
abstract class ErrorHolder {
    /** Stored initializer error. */
    private ExceptionInInitializerError initError;

    /** Stored class definition error. */
    private NoClassDefFoundError classDefError;

    /** Character value stored with the error. */
    private Character symbol;

    /** Returns a digest failure; always {@code null}. */
    private DigestException digestFailure(ByteOrder cellId,
                                         InstantiationError resultFormat,
                                         MessageDigest node) {
        // Throwing the result raises NullPointerException instead of DigestException.
        return null;
    }

    /**
     * Gets the system handle.
     *
     * @return always {@code null}
     */
    final System systemHandle() {
        // System cannot be instantiated, so null is the only value this return type can hold.
        return null;
    }
}
