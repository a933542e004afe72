/*
 * Holds a transient buffer-underflow field. Of its four methods, two synchronize on the instance,
 * one is static and one is private, and every one of them returns null.
 */
package com.soltavik.core.model.security.digest.source;

import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;
import java.security.AccessController;
import java.security.AlgorithmParameterGeneratorSpi;
import java.time.Instant;

final class RandomSource {
    transient BufferUnderflowException underflow;

    private Double doubleFor(IntBuffer buffer, Instant instant) {
        return null;
    }

    static Exception exceptionFor() {
        return null;
    }

    synchronized RuntimeException runtimeFor(AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

    /**
     * Shares the instance lock with runtimeFor, so the two never overlap on one RandomSource.
     */
    synchronized StrictMath mathFor(AccessController controller) {
        return null;
    }
}
