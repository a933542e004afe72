/*
 * Holds a random generator, a counter, algorithm parameters and a timestamp, with two methods that
 * return null for any arguments; process is synchronized on the instance.
 */
package casio.calculator.matrix;

import java.security.AlgorithmParametersSpi;
import java.security.Principal;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;

final class ProcessRunner {
    protected SecureRandom random;
    transient Integer count;
    volatile AlgorithmParametersSpi params;
    transient OffsetDateTime timestamp;

    synchronized Process process(ProcessBuilder builder, AlgorithmParametersSpi spi) {
        return null;
    }

    strictfp Principal principal(Enum e, ArrayList list, Comparator comparator) {
        return null;
    }
}
