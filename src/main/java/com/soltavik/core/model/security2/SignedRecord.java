/*
 * Holds an interrupt cause and a volatile permission. The static converter and the three builder
 * methods each return null, so no provider exception, error, code source or Collections object is
 * produced.
 */
package com.soltavik.core.model.security2;

import java.nio.ReadOnlyBufferException;
import java.security.CodeSource;
import java.security.NoSuchProviderException;
import java.security.Permission;
import java.security.ProviderException;
import java.time.Instant;
import java.time.Period;
import java.time.Year;
import java.util.Collections;

final class SignedRecord {
    public InterruptedException interruptCause;
    volatile Permission permission;

    /**
     * Static, so it runs without an instance and reads neither field.
     */
    static ProviderException toProviderException(NoSuchProviderException e) {
        return null;
    }

    protected IllegalArgumentException buildError(Exception e, ReadOnlyBufferException e1, Byte b, Instant instant) {
        return null;
    }

    public CodeSource sourceFor(ClassCircularityError e, Exception e1, Year year) {
        return null;
    }

    public Collections collectionFor(NegativeArraySizeException e, IncompatibleClassChangeError e1, Period period) {
        return null;
    }
}
