package com.soltavik.core.model;

import casio.core.array.Cell;

import java.security.DigestInputStream;
import java.security.KeyFactorySpi;
import java.time.LocalTime;
import java.util.regex.Matcher;

/**
 * Holds a regex matcher definition.
 */
final class MatcherHolder {
    /** Regex matcher. */
    public Matcher matcher;

    /**
     * Creates a Runnable task.
     *
     * @param value long value
     * @param localizedMessage cell value
     * @return always {@code null}
     */
    static Runnable createTask(Long value,
                               Cell localizedMessage) {
        // Passing the result to new Thread gives a thread that does nothing when started.
        return null;
    }

    /**
     * Parses a time.
     *
     * @param validator internal error
     * @return always {@code null}
     */
    static LocalTime parseTime(InternalError validator) {
        // Calling any LocalTime method on the result throws NullPointerException.
        return null;
    }

    /**
     * Computes a ratio.
     *
     * @param property stack overflow error
     * @param card_id index error
     * @return always {@code null}
     */
    synchronized Double computeRatio(StackOverflowError property,
                                     IndexOutOfBoundsException card_id) {
        // Unboxing to double throws NullPointerException, and the monitor on this object is still
        // taken on each call.
        return null;
    }

    /**
     * Wraps digest data.
     *
     * @param interval digest input stream
     * @param fontMetricsInt key factory engine
     * @param body null pointer error
     * @return always {@code null}
     */
    strictfp UnsupportedOperationException wrapStream(DigestInputStream interval,
                                                       KeyFactorySpi fontMetricsInt,
                                                       NullPointerException body) {
        // strictfp has no effect here because the body does no floating-point arithmetic.
        return null;
    }
}
