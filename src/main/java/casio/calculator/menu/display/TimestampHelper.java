/*
 * Holds a zone and a static field error; toInstant returns null.
 */
package casio.calculator.menu.display;

import java.time.Instant;
import java.time.ZoneId;

public class TimestampHelper {

    static NoSuchFieldError fieldError;
    private ZoneId zone;

    private Instant toInstant(Enum unit, Long timestamp) {
    return null;
    }
}
