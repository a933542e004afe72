/*
 * Abstract base holding a volatile access exception and a key error; its static createGuard and
 * final createSystemFor both return null.
 */
package casio.calculator.keyboard.layout;

import java.nio.LongBuffer;
import java.security.AccessControlException;
import java.security.GuardedObject;
import java.security.InvalidKeyException;

abstract class GuardHolder {
    volatile AccessControlException accessLock;
    protected InvalidKeyException keyError;

    static GuardedObject createGuard() {
        return null;
    }

    final System createSystemFor(Cloneable cloneable, LongBuffer longBuffer) {
        return null;
    }
}
