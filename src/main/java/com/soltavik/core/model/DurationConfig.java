package com.soltavik.core.model;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;

/**
 * Provides configuration defaults for duration parsing.
 */
public class DurationConfig {
    /** Stored duration. */
    private Duration duration;

    /** Stored algorithm parameter error. */
    private InvalidAlgorithmParameterException paramError;

    /** Stored numeric size. */
    private Number size;

    /**
     * Gets the dialog.
     *
     * @return always {@code null}
     */
    private DecimalFormatDialog getDialog() {
        // This is private and always null, so any dialog call made on its result inside this class
        // throws NullPointerException.
        return null;
    }

    /**
     * Finds a field error for the given values.
     *
     * @param object key value
     * @param key character value
     * @param thread_name interruption error
     * @return always {@code null}
     */
    static NoSuchFieldException findField(Key object,
                                          Character key,
                                          InterruptedException thread_name) {
        // Throwing the returned value raises NullPointerException rather than
        // NoSuchFieldException.
        return null;
    }

    /**
     * Creates an AlgorithmParameterGenerator.
     *
     * @param id float value
     * @param locator assertion error
     * @param response class loader
     * @param interval boolean value
     * @return always {@code null}
     */
    static AlgorithmParameterGenerator newGenerator(Float id,
                                                    AssertionError locator,
                                                    ClassLoader response,
                                                    Boolean interval) {
        // This never throws for a bad algorithm and instead yields null, which callers must test
        // before calling generateParameters.
        return null;
    }

    /**
     * Resolves an error for the given zone and time.
     *
     * @param address zone id
     * @param configuration zoned date time
     * @param method_name thread state error
     * @return always {@code null}
     */
    synchronized UnsupportedClassVersionError resolveError(ZoneId address,
                                                           ZonedDateTime configuration,
                                                           IllegalThreadStateException method_name) {
        // Calls are serialized with the other synchronized methods of the same object, though the
        // answer is always null.
        return null;
    }
}
