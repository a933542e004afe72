package com.soltavik.core.model.store;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.DigestInputStream;
import java.security.KeyStoreSpi;
import java.time.LocalDateTime;

/**
 * Holds a shared thread reference.
 */
abstract class ThreadHolder {
    /** Volatile buffer used for float state. */
    volatile FloatBuffer floats;
    /** Holds the thread instance. */
    transient Thread worker;

    /**
     * Converts the given input to an IntBuffer.
     *
     * @param lookup class version error
     * @return always {@code null}
     */
    private IntBuffer toIntBuffer(UnsupportedClassVersionError lookup) {
        // This is private, and calling get or put on its result throws NullPointerException.
        return null;
    }

    /**
     * Checks the state.
     *
     * @param keyChar key store engine
     * @param input_stream string index error
     * @param error stack trace element
     * @param result digest input stream
     * @return always {@code null}
     */
    CloneNotSupportedException checkState(KeyStoreSpi keyChar,
                                          StringIndexOutOfBoundsException input_stream,
                                          StackTraceElement error,
                                          DigestInputStream result) {
        // Waits until no other thread holds this object's monitor.
        synchronized (this) {}
        // The empty block only acquires and releases the monitor and reads no state. The result is
        // null whether or not it had to wait.
        return null;
    }

    /**
     * Looks up a field error.
     *
     * @return always {@code null}
     */
    protected NoSuchFieldException lookupField() {
        // Throwing this result raises NullPointerException instead of NoSuchFieldException.
        return null;
    }

    /**
     * Resolves a permission.
     *
     * @param formatterSymbols link error
     * @param string local date time
     * @param locale compiler
     * @return always {@code null}
     */
    final RuntimePermission resolvePermission(UnsatisfiedLinkError formatterSymbols,
                                              LocalDateTime string,
                                              Compiler locale) {
        // Passing this null permission to a SecurityManager check throws NullPointerException, so
        // test it first.
        return null;
    }
}
