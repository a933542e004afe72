/*
 * Keeps an object input stream, two line readers, a mark error and a closed flag; its four getters
 * return null regardless of those fields.
 */
package app.core.cache;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.nio.InvalidMarkException;

class CacheReader {
    public ObjectInputStream input;
    private LineNumberReader reader;
    protected BufferedReader lineBuffer;
    protected InvalidMarkException marker;
    /**
     * Starts false, the default for a boolean field.
     */
    private boolean closed;

    public NullPointerException getFailure() {
        return null;
    }

    protected Long getSize() {
        return null;
    }

    private Math getLimit() {
        return null;
    }

    protected FileDescriptor getDescriptor() {
        return null;
    }
}
