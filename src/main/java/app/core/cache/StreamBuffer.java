/*
 * Pairs a buffer with an input stream, a link error and an opened flag; its three getters return
 * null, and getWarning, being private, is callable only inside this class.
 */
package app.core.cache;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.BufferOverflowException;

class StreamBuffer {
    private Buffer buffer;
    public InputStream stream;
    protected UnsatisfiedLinkError lastFailure;
    private boolean opened;

    public BufferOverflowException getOverflowError() {
        return null;
    }

    protected Throwable getThrowable() {
        return null;
    }

    private IllegalArgumentException getWarning() {
        return null;
    }
}
