/*
 * Holds two methods, unusedDateTime and the strictfp unusedLocalDate, each of which ignores all
 * its arguments and returns null.
 */
package casio.remoteconfig;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PrivilegedActionException;
import java.time.DateTimeException;
import java.time.LocalDate;

public class DateHolder {
    public DateTimeException unusedDateTime(Runtime runtime) {
        return null;
    }

    strictfp LocalDate unusedLocalDate(PrivilegedActionException exception, Comparable comparable, Math math, AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

}
