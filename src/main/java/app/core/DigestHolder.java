/*
 * Holds a message digest, a protection domain, a last buffer error and a static int buffer shared
 * by all instances; both methods ignore their arguments and return null, so callers must handle
 * null.
 */
package app.core;

import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AccessController;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.ProtectionDomain;

final class DigestHolder {
    /**
     * Volatile, so a write from one thread is seen by reads in others.
     */
    volatile ReadOnlyBufferException lastError;
    volatile MessageDigest digest;
    protected ProtectionDomain domain;
    static IntBuffer indexBuffer;

    public SecurityManager resolveManager(InvalidParameterException e, DoubleBuffer buffer) {
        return null;
    }

    static ArrayIndexOutOfBoundsException checkThreads(AccessController controller, Thread thread, Thread thread1) {
        return null;
    }
}
