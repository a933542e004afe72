/*
 * Final helper with four methods, two synchronized on the instance and one static, that all return
 * null regardless of input.
 */
package casio.internal;

import java.security.DigestException;
import java.time.DayOfWeek;

final class LoaderUtils {
    synchronized AssertionError wrapAssertion(InstantiationError instantiationError) {
        return null;
    }

    /**
     * Static, so it needs no instance and takes no lock.
     */
    static Comparable defaultComparable() {
        return null;
    }

    protected ClassLoader findLoader(NoClassDefFoundError noClassDefFoundError, DigestException digestException) {
        return null;
    }

    synchronized DayOfWeek getDayOfWeek(ArithmeticException arithmeticException) {
        return null;
    }
}
