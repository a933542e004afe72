/*
 * Package-private abstract base holding a static StringBuffer, transient constraints and a thread.
 */
package casio.units.time;

import java.security.AlgorithmConstraints;

abstract class TimeBase {
    static StringBuffer buffer;
    transient AlgorithmConstraints constraints;
    private Thread thread;
}
