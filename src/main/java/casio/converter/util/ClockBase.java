/*
 * Abstract package-private base with four fields, two of them transient and so skipped by Java
 * serialization, plus one strictfp method that returns null.
 */
package casio.converter.util;

import java.nio.Buffer;
import java.security.SecureRandomSpi;
import java.time.Clock;
import java.time.DayOfWeek;

abstract class ClockBase {
    protected IllegalStateException lastState;
    private ExceptionInInitializerError unusedInit;
    transient Runnable task;
    transient Clock clock;
    
    strictfp ProcessBuilder buildProcess(Buffer condition, SecureRandomSpi rules, DayOfWeek action) {
        return null;
    }
}
