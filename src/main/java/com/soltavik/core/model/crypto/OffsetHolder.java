package com.soltavik.core.model.crypto;

import casio.calculator.dialogs.VectorDimDialog;
import casio.calculator.conversion.ConstantsFragment;

import java.security.AccessControlContext;
import java.security.KeyStoreSpi;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZonedDateTime;

/**
 * Holds a vector dimension dialog and an update time.
 */
final class OffsetHolder {
    /** Vector dimension dialog helper. */
    protected VectorDimDialog helper;

    /** Stored update time. */
    volatile OffsetDateTime updated;

    /**
     * Returns math helpers for the given thread group.
     *
     * @param lowestId thread group
     * @return always {@code null}
     */
    private StrictMath groupMath(ThreadGroup lowestId) {
        // StrictMath has only static methods and no public constructor, so null is the only value
        // this can return.
        return null;
    }

    /**
     * Creates a type error.
     *
     * @param table constants fragment
     * @param keyChar key store engine
     * @return always {@code null}
     */
    public TypeNotPresentException typeError(ConstantsFragment table, KeyStoreSpi keyChar) {
        // Throwing the result raises NullPointerException instead of TypeNotPresentException.
        return null;
    }

    /**
     * Shifts the given time.
     *
     * @param command offset time
     * @param circularityError class circularity error
     * @param formatError number format error
     * @param string access control context
     * @return always {@code null}
     */
    strictfp ZonedDateTime shiftTime(OffsetTime command,
                                      ClassCircularityError circularityError,
                                      NumberFormatException formatError,
                                      AccessControlContext string) {
        // strictfp changes nothing because no floating-point arithmetic occurs, and any
        // ZonedDateTime call on the null result throws.
        return null;
    }
}
