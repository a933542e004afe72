package com.soltavik.core.model.net;

import casio.calculator.conversion.ConverterFragment;

import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.Collections;

/**
 * Provides clock and error helpers.
 */
final class ClockFactory {
    /**
     * Creates an error for the given key pair.
     *
     * @param keyPair key pair
     * @return always {@code null}
     */
    public ReflectiveOperationException pairError(KeyPair keyPair) {
        // Returns null for every key pair, so throwing the result or calling getMessage on it
        // fails with NullPointerException.
        return null;
    }

    /**
     * Creates an error for the given values.
     *
     * @param collections collections reference
     * @param text text buffer
     * @param security local date
     * @return always {@code null}
     */
    strictfp ReflectiveOperationException dateError(Collections collections,
                                                    StringBuffer text,
                                                    LocalDate security) {
        // strictfp has no effect without floating-point work, and the result is null whatever the
        // date.
        return null;
    }

    /**
     * Builds a Clock object.
     *
     * @param adapter deque value
     * @param userName byte buffer
     * @param s string index error
     * @param name converter fragment
     * @return always {@code null}
     */
    protected Clock dequeClock(ArrayDeque adapter,
                               ByteBuffer userName,
                               StringIndexOutOfBoundsException s,
                               ConverterFragment name) {
        // No deque element is taken or removed, and the buffer position is left as it was; the
        // result is null.
        return null;
    }
}
