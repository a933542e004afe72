/*
 * Holds a volatile Double and two methods that return null whatever the state or arguments.
 */
package casio.programming;

import java.nio.InvalidMarkException;

public class ValueHolder {
    volatile Double cachedValue;

    synchronized Double getCachedValue() {return null;}

    final InvalidMarkException checkState(ArrayStoreException arrayStoreException, AssertionError assertionError) {
        return null;
    }

}
