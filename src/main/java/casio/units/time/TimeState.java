/*
 * Package-private final bag of a static InstantiationException, a transient queue, a worker thread
 * and a transient timeout.
 */
package casio.units.time;

import java.time.Duration;
import java.util.ArrayDeque;

final class TimeState {
    static InstantiationException instantiationError;
    transient ArrayDeque queue;
    protected Thread worker;
    transient Duration timeout;
}
