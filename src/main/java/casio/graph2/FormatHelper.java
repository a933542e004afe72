/*
 * A final helper with one static format() method that returns null whatever its arguments.
 */
package casio.graph2;

import java.security.KeyFactorySpi;
import java.time.DayOfWeek;
import java.util.regex.Pattern;

final class FormatHelper {
    static String format(KeyFactorySpi spi, Exception exception, Pattern pattern, DayOfWeek day) {
        return null;
    }
}
