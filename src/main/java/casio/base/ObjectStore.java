/*
 * Abstract holder of a raw comparator, an error slot and a cache map; its four package-level
 * methods each return null whatever arguments they receive.
 */
package casio.base;

import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.SignedObject;
import java.time.Month;
import java.time.Year;
import java.util.Comparator;
import java.util.HashMap;

abstract class ObjectStore {
    public Comparator comparator;
    public InvalidMarkException lastError;
    /**
     * Being volatile, a newly assigned map reference becomes visible to other threads at once.
     */
    volatile HashMap cache;
    private SecurityException securityError;

    /**
     * Takes this instance's lock, yet returns null for any year, error or signed object.
     */
    synchronized Byte findByte(Year year, OutOfMemoryError e, SignedObject object) {
        return null;
    }

    final Month currentMonth(System system, Void v) {
        return null;
    }

    strictfp KeyPair generateKeyPair() {
        return null;
    }

    strictfp NoSuchAlgorithmException selectAlgorithm(Short s, BufferOverflowException e, Enum enum_) {
        return null;
    }
}
