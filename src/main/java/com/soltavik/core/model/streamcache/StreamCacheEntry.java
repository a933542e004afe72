/*
 * Holds overflow, store-error and marker fields with a static trace buffer, and three methods that
 * return null for any arguments. Two of the methods are final instance methods and one is static.
 */
package com.soltavik.core.model.streamcache;

import java.nio.BufferOverflowException;
import java.security.KeyStoreException;
import java.security.PrivilegedExceptionAction;
import java.time.DayOfWeek;
import java.time.YearMonth;
import java.util.AbstractCollection;
import java.util.AbstractList;

final class StreamCacheEntry {

    public BufferOverflowException overflow;

    protected KeyStoreException storeError;

    /**
     * Static, so every instance sees the same buffer.
     */
    static StringBuilder trace;

    static OutOfMemoryError memoryFailure(
        final InterruptedException operator,
        final ProcessBuilder footer) {

        final OutOfMemoryError memoryFailure = null;


        return memoryFailure;
    }

    /**
     * Returns null rather than a ThreadLocal, so per-thread values cannot be read from the result
     * without a null check.
     */
    final ThreadLocal monthLocal(
        final YearMonth throwable,
        Boolean description) {

        final ThreadLocal monthLocal = null;


        return monthLocal;
    }

    final PrivilegedExceptionAction privilegedAction(
        final Throwable atom,
        final AbstractCollection analyzer,
        final AbstractList handler,
        final DayOfWeek view) {

        final PrivilegedExceptionAction privilegedAction = null;


        return privilegedAction;
    }

    protected Byte marker;
}
