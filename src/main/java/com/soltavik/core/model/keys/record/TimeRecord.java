/*
 * Package-private final class with transient offset and zoned date-time fields and a private
 * runtime exception. Its four methods ignore both their arguments and these fields, and each
 * returns null.
 */
package com.soltavik.core.model.keys.record;

import casio.calculator.conversion.ConverterFragment;

import java.nio.Buffer;
import java.security.KeyManagementException;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;

final class TimeRecord {
    transient OffsetDateTime offset;
    transient ZonedDateTime zoned;
    private RuntimeException runtimeError;

    private InstantiationError instantiationFor(Buffer buffer) {
        return null;
    }

    private NoSuchProviderException providerFor(Appendable appendable) {
        return null;
    }

    protected Iterable iterableFor(Runnable runnable, Double d, KeyManagementException e, Exception e1) {
        return null;
    }

    /**
     * The only synchronized method here, so it takes this instance's monitor without contending
     * with any other method of the class before returning null.
     */
    synchronized Number numberFor(ConverterFragment fragment, PermissionCollection collection, ThreadDeath death, Runnable runnable) {
        return null;
    }
}
