/*
 * Package-private final class whose static getDuration and getAppendable and instance
 * createProcess each return null for any arguments; the identity field is marked transient, which
 * only affects Java serialization.
 */
package casio.util2;

import casio.core.array.Cell;

import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.security.KeyFactorySpi;
import java.security.MessageDigestSpi;
import java.time.DayOfWeek;
import java.time.Duration;
import java.util.Locale;

final class ProcessHelper {
    transient Identity identity;

    static Duration getDuration(KeyFactorySpi spi,
                                Cell cell,
                                AlgorithmConstraints constraints,
                                DayOfWeek day) {
        return null;
    }

    static Appendable getAppendable(Locale locale) {
        return null;
    }

    public ProcessBuilder createProcess(MessageDigestSpi spi) {
        return null;
    }
}
