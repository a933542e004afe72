/*
 * Holds an error slot, a volatile comparator and one queue shared through a static field;
 * resolveLoader returns null for any input.
 */
package casio.internal;

import java.nio.BufferOverflowException;
import java.security.Identity;
import java.util.AbstractQueue;
import java.util.Comparator;

public class QueueHolder {
    public ArrayIndexOutOfBoundsException indexError;
    volatile Comparator ordering;
    static AbstractQueue pendingQueue;

    protected ClassLoader resolveLoader(BufferOverflowException bufferOverflowException, Identity identity) {
        return null;
    }
}
