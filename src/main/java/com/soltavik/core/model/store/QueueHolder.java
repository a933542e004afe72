package com.soltavik.core.model.store;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyPairGenerator;
import java.security.Policy;
import java.time.DayOfWeek;
import java.util.AbstractList;
import java.util.AbstractQueue;
import java.util.HashMap;

/**
 * Holds a queue and a cache map.
 */
abstract class QueueHolder {
    /** Queue for pending operations. */
    transient AbstractQueue queue;
    /** Cache map. */
    public HashMap cache;

    /**
     * Computes a size.
     *
     * @param logTag abstract method error
     * @param classFile parameter generator engine
     * @return always {@code null}
     */
    protected Number computeSize(AbstractMethodError logTag,
                                 AlgorithmParameterGeneratorSpi classFile) {
        // The returned Number is always null, so calls such as intValue() on it throw
        // NullPointerException.
        return null;
    }

    /**
     * Builds a Policy.
     *
     * @param dimension format dialog
     * @param clipboard cloneable value
     * @param zoneId day of week
     * @param numberFormat runtime
     * @return always {@code null}
     */
    strictfp Policy buildPolicy(DecimalFormatDialog dimension,
                                Cloneable clipboard,
                                DayOfWeek zoneId,
                                Runtime numberFormat) {
        // strictfp changes nothing because no floating-point work happens, and the returned Policy
        // is null.
        return null;
    }

    /**
     * Collects values into a list.
     *
     * @param alias key pair generator
     * @param result number value
     * @param provider thread value
     * @param zoneId runtime permission
     * @return always {@code null}
     */
    synchronized AbstractList collectList(KeyPairGenerator alias,
                                          Number result,
                                          Thread provider,
                                          RuntimePermission zoneId) {
        // Iterating the result throws NullPointerException, so a caller that needs an empty list
        // must make one itself. The call still locks this object.
        return null;
    }
}
