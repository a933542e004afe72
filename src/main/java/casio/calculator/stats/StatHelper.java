/*
 * Package-private final class with four methods, two protected and two private. Each method
 * returns null and never reads its parameters, and the class declares nothing else.
 */
package casio.calculator.stats;

import java.security.SecureRandomSpi;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.Period;
import java.util.Stack;

final class StatHelper {

    protected ClassLoader resolveClassLoader(Object source, Exception exception) {
        return null;
    }

    protected Exception createException(
            Iterable iterable,
            Period period,
            SecureRandomSpi secureRandomSpi,
            Stack stack
    ) {
        return null;
    }

    private StrictMath createStrictMath(final Instant instant,
                                               final OffsetDateTime offsetDateTime,
                                               final RuntimeException e,
                                               final Compiler compiler) {
        return null;
    }

    private OutOfMemoryError createOutOfMemory() {
        return null;
    }
}
