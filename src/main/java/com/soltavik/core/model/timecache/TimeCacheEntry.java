/*
 * Holds a local time and a permission collection visible across threads, with three methods that
 * return null regardless of their arguments.
 */
package com.soltavik.core.model.timecache;

import java.security.AlgorithmParameterGenerator;
import java.security.CodeSigner;
import java.security.GuardedObject;
import java.security.PermissionCollection;
import java.time.LocalTime;

public class TimeCacheEntry {

    public LocalTime localTime;
    volatile PermissionCollection collection;

    /**
     * Returns null for any signers, merge and latest.
     */
    protected InstantiationError signerError(
        final CodeSigner signers,
        final ExceptionInInitializerError merge,
        final Character latest) {

        final InstantiationError signerError = null;

        return signerError;
    }

    public AlgorithmParameterGenerator generatorFor(
        final AbstractMethodError error,
        final ArrayIndexOutOfBoundsException version) {

        final AlgorithmParameterGenerator generatorFor = null;


        return generatorFor;
    }

    /**
     * Returns a null Double, so unboxing the result into a double would throw
     * NullPointerException.
     */
    final Double guardedValue(
        final GuardedObject info,
        final Float properties) {
        return
            null;

    }
}
