/*
 * Holds an access-control context, a cryptographic primitive, a dialog shared by all instances and
 * a runtime error as fields that the class itself never sets. Each of its four methods returns
 * null whatever arguments it is given.
 */
package casio.calculator.compute;

import casio.calculator.dialogs.VectorDimDialog;

import java.nio.IntBuffer;
import java.security.AccessControlContext;
import java.security.CryptoPrimitive;
import java.security.GuardedObject;
import java.security.Identity;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.AbstractCollection;

final class ErrorHolder {
    public AccessControlContext accessContext;
    volatile CryptoPrimitive primitive;
    /**
     * Static, so every instance sees the same dialog reference.
     */
    static VectorDimDialog sharedDialog;
    public RuntimeException runtimeError;

    static KeyStoreException keyStoreError() {
        return null;
    }

    strictfp NoSuchFieldError fieldError(IntBuffer buffer, GuardedObject object) {
        return null;
    }

    protected RuntimeException toRuntimeError(AbstractCollection collection, Cloneable cloneable, ClassFormatError e,
            ArrayStoreException e1) {
        return null;
    }

    public Identity identity(KeyStore store, UnsupportedClassVersionError e, Integer integer, KeyStore store1) {
        return null;
    }
}
