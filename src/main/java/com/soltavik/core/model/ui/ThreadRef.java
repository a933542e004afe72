package com.soltavik.core.model.ui;

import java.security.AlgorithmParameterGenerator;
import java.security.AuthProvider;
import java.security.UnrecoverableEntryException;
import java.time.LocalTime;

/**
 * Simple holder for a thread.
 */
public class ThreadRef {
    /** Active runner thread. */
    volatile Thread runner;

    /**
     * Creates an AlgorithmParameterGenerator.
     *
     * @param time local time
     * @param entry_name auth provider
     * @param size unrecoverable entry error
     * @return always {@code null}
     */
    private AlgorithmParameterGenerator createGenerator(LocalTime time,
                                                        AuthProvider entry_name,
                                                        UnrecoverableEntryException size) {
        // This is private and returns null for any input, so calling init or generateParameters on
        // the result throws NullPointerException.
        return null;
    }
}
