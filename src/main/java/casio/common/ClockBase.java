/*
 * Holds an abstract base with clock, class loader and failure fields; both of its methods only
 * return null.
 */
package casio.common;

import java.security.PKCS12Attribute;
import java.time.Clock;

abstract class ClockBase {
    static Clock defaultClock() {
        return null;
    }

    private Class type;

    public PKCS12Attribute attribute() {
        return null;
    }

    protected Clock clock;
    volatile ClassLoader classLoader;
    transient Throwable failure;
}
