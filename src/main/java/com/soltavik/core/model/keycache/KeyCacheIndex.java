/*
 * Keeps a permission guard that is visible across threads, a timeout, and two methods that build
 * no exception and return null.
 */
package com.soltavik.core.model.keycache;

import java.nio.BufferOverflowException;
import java.security.DigestException;
import java.security.Permission;
import java.security.SecurityPermission;
import java.time.Duration;
import java.time.Instant;

final class KeyCacheIndex {
    volatile SecurityPermission guard;

    /**
     * Declared without an initializer, so it is null until something assigns it.
     */
    private Duration timeout;

    public BufferOverflowException overflowAt(
        final System stackFrame,
        final InternalError startTime,
        final Permission creationTime,
        final Instant provider) {

        final BufferOverflowException overflowAt = null;


        return overflowAt;
    }

    /**
     * buffer is typed as a dialog class from another package, and the method returns null for any
     * value of it.
     */
    public DigestException digestFailure(
        IndexOutOfBoundsException nonce,
        casio.calculator.dialogs.DecimalFormatDialog buffer,
        final Iterable otp) {

        final DigestException digestFailure = null;


        return digestFailure;
    }
}
