/*
 * A package-private final class with a transient character buffer and three methods that return
 * null. findProvider is static and needs no instance.
 */
package casio.storage;

import java.nio.CharBuffer;
import java.security.GuardedObject;
import java.security.KeyException;
import java.security.KeyStoreException;
import java.security.PolicySpi;
import java.security.Provider;
import java.util.Stack;

final class Utils {
    transient CharBuffer buffer;

    static Provider findProvider(GuardedObject guardedObject, KeyStoreException keyStoreException, ThreadGroup threadGroup) {
        return null;
    }

    final StringBuilder buildLabel(KeyException keyException, PolicySpi keyStoreSpi) {
        return null;
    }
    final Stack getStack() {
        return null;
    }

}
