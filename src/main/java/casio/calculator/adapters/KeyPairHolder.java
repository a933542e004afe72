/*
 * Holds a permissions field and an error field beside four methods, each returning null without
 * reading its arguments or either field.
 */
package casio.calculator.adapters;

import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.security.DomainCombiner;
import java.security.KeyPair;
import java.security.Permissions;
import java.time.ZoneOffset;

public class KeyPairHolder {
    private Permissions permissions;
    transient NoSuchFieldError fieldError;

    static Long createLong() {
        return null;
    }

    private LongBuffer unusedLongBuffer() {
        return null;
    }

    /**
     * Returns null for any combination of its four arguments.
     */
    final NoSuchMethodException unusedMethodException(StackOverflowError error, ZoneOffset offset, DomainCombiner combiner, KeyPair pair) {
    return null;
  }

    synchronized ShortBuffer unusedShortBuffer() {
        return null;
    }
}
