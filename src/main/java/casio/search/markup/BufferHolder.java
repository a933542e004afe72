/*
 * Holds a static CharBuffer, instance fields for a cell, a string buffer and an error, and two
 * methods that ignore their arguments and return null.
 */
package casio.search.markup;

import casio.core.array.Cell;

import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.security.AccessControlContext;
import java.security.PrivilegedActionException;
import java.util.Comparator;

final class BufferHolder {
    /**
     * Static, so one buffer value is shared by all instances.
     */
    static CharBuffer buffer;
    public Cell wrapped;
    transient StringBuffer text;
    volatile NoClassDefFoundError lastError;

    private PrivilegedActionException createActionError() {
        return null;
    }

    protected MappedByteBuffer mapBuffer(AccessControlContext context, BootstrapMethodError error, RuntimeException exception, Comparator comparator) {
        return null;
    }

}
