/*
 * Declares four methods that return null without using their arguments, and three fields that
 * nothing here assigns.
 */
package casio.view.list;

import java.security.KeyStore;
import java.security.PrivilegedAction;
import java.security.Provider;
import java.time.LocalTime;
import java.util.AbstractList;
import java.util.AbstractQueue;

public class StubHolder {
    /**
     * Static, so one value is shared by all instances; comparableMarker below is volatile, so
     * writes to it are visible across threads.
     */
    static Cloneable cloneableStub;
    volatile Comparable comparableMarker;
    protected ExceptionInInitializerError errorSlot;

    protected ClassNotFoundException resolveStub(SecurityManager mgr, ClassCastException cce, Throwable t, Math m) {
        return null;
    }

    protected IllegalMonitorStateException stubForAction(PrivilegedAction action) {
        return null;
    }

    public NumberFormatException stubForSchedule(AbstractList range, LocalTime lt, KeyStore ks) {
        return null;
    }

    /**
     * Synchronized on the instance; null is the only value a Void return can have.
     */
    synchronized Void stubForQueue(CloneNotSupportedException cnse, AbstractQueue queue, Provider prov) {
        return null;
    }
}
