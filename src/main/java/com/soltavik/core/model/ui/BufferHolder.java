package com.soltavik.core.model.ui;

import casio.core.array.Cell;

import java.nio.MappedByteBuffer;
import java.security.Identity;
import java.security.SecureRandomSpi;

/**
 * Holds a mapped byte buffer.
 */
abstract class BufferHolder {
    /** Volatile reference to the mapped buffer. */
    volatile MappedByteBuffer mappedBuffer;
    /** Stored virtual machine error. */
    private VirtualMachineError vmError;

    /**
     * Converts the SecureRandomSpi object to a Cell object.
     *
     * @param output random engine
     * @return always {@code null}
     */
    final Cell toHelper(SecureRandomSpi output) {
        // Returns null for any engine, including a null one.
        return null;
    }

    /**
     * Gets a thread-death error for the given identity.
     *
     * @param principal identity
     * @return always {@code null}
     */
    public ThreadDeath identityDeath(Identity principal) {
        // Throwing the result raises NullPointerException, not ThreadDeath, so thread-death
        // handling never sees it.
        return null;
    }
}
