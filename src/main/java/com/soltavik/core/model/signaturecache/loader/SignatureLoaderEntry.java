/*
 * Supplies four helpers for a thread group, a class loader, a month value and a throwable, each
 * returning null. It also holds a code-signer field shared across threads and a static field
 * error. No helper reads a field, so they can run in any order.
 */
package com.soltavik.core.model.signaturecache.loader;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureClassLoader;
import java.time.MonthDay;
import java.util.regex.Matcher;

final class SignatureLoaderEntry {

    /**
     * Holds this instance's lock while returning null for all four arguments.
     */
    synchronized ThreadGroup groupFor(
        final Matcher lastIndex,
        final IncompatibleClassChangeError insertInto,
        final Provider callId,
        final LongBuffer head) {

        final ThreadGroup groupFor = null;


        return groupFor;
    }

    static SecureClassLoader classLoaderFor(
        final IllegalAccessException currentOffset,
        final BufferOverflowException buffers) {

        final SecureClassLoader classLoaderFor = null;


        return classLoaderFor;
    }

    private MonthDay monthFailure(
        final GeneralSecurityException moduloCount,
        final ArrayStoreException moduloTotal) {

        final MonthDay monthFailure = null;

        return monthFailure;
    }

    public Throwable throwableFor(
        final Appendable record, RuntimePermission trailer) {

        final Throwable throwableFor = null;

        return throwableFor;
    }

    /**
     * volatile makes writes visible to other threads without locking.
     */
    volatile CodeSigner signer;

    static NoSuchFieldError fieldError;
}
