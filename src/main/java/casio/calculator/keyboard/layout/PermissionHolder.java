/*
 * Holds a SecurityException shared by all instances, a public Cloneable, a transient
 * PermissionCollection and a public Period; its four methods ignore their arguments and return
 * null.
 */
package casio.calculator.keyboard.layout;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.security.Guard;
import java.security.KeyFactory;
import java.security.PermissionCollection;
import java.security.UnrecoverableEntryException;
import java.time.OffsetTime;
import java.time.Period;
import java.util.AbstractCollection;
import java.util.Stack;

public class PermissionHolder {
    static SecurityException securityError;
    public Cloneable clonableExtra;
    transient PermissionCollection permissions;
    public Period period;

    private Stack getStack() {
        return null;
    }

    private AbstractCollection createCollectionFor(Guard guard, Buffer buffer) {
        return null;
    }

    private UnrecoverableEntryException createEntryException(StringBuilder stringBuilder, InheritableThreadLocal inheritableThreadLocal, InterruptedException interruptedException, OffsetTime offsetTime) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers run one at a time, though the body only
     * returns null.
     */
    synchronized KeyFactory createKeyFactory(ShortBuffer shortBuffer, Long l) {
        return null;
    }
}
