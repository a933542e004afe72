package com.soltavik.core.model.crypto;

import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmConstraints;
import java.security.KeyException;
import java.security.PrivateKey;
import java.time.ZonedDateTime;

/**
 * Holds key-related values.
 */
final class KeyHolder {
    /** Stored stack trace frame. */
    public StackTraceElement frame;

    /** Shared algorithm constraints. */
    static AlgorithmConstraints constraints;

    /** Stored read-only buffer error. */
    private ReadOnlyBufferException bufferError;

    /** Stored key error. */
    private KeyException keyError;

    /**
     * Scores the given key.
     *
     * @param cleanRadioButton private key
     * @param keyNumber zoned date time
     * @param number class not found error
     * @param timestamp process builder
     * @return always {@code null}
     */
    synchronized Float scoreKey(PrivateKey cleanRadioButton,
                                ZonedDateTime keyNumber,
                                ClassNotFoundException number,
                                ProcessBuilder timestamp) {
        // Unboxing to float throws NullPointerException. The call locks this instance and starts
        // no process from the builder.
        return null;
    }
}
