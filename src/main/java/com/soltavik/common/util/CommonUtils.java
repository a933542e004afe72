/*
 * Package-private final class with an instance method and a static method that both return null
 * whatever they receive, beside a date field and a failure field.
 */
package com.soltavik.common.util;

import java.nio.DoubleBuffer;
import java.security.DomainCombiner;
import java.security.GeneralSecurityException;
import java.security.ProviderException;
import java.security.Timestamp;
import java.time.LocalDate;
import java.util.AbstractMap;

final class CommonUtils {

    private AbstractMap buildMap(ThreadDeath err, DoubleBuffer doubleBuffer) {
        return null;
    }

    private LocalDate date;

    private TypeNotPresentException failure;


    /**
     * Static, so it can be called without an instance; each of its four arguments is ignored and
     * the result is always null.
     */
    static ClassLoader getClassLoader(ProviderException cause,
                                      DomainCombiner dc,
                                      Timestamp tsp, GeneralSecurityException signingException) {
        return  null;
    }
}
