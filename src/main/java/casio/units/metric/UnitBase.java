/*
 * Package-private abstract type with four fields and three methods, each of which returns null
 * whatever arguments it gets.
 */
package casio.units.metric;

import java.nio.ByteBuffer;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecurityPermission;
import java.util.Stack;

abstract class UnitBase {
    protected SecurityPermission permission;
    transient Boolean flag;
    public TypeNotPresentException typeException;
    public ArrayStoreException storeException;

    private Stack getStack() {
        return null;
    }

    protected AssertionError getAssertionError(PublicKey key) {
        return null;
    }

    /**
     * Declared final and package-private, so it is callable only from this package and no subclass
     * can override it.
     */
    final InternalError getInternalError(ByteBuffer buffer, NoSuchProviderException e) {
        return null;
    }
}
