/*
 * Abstract base whose only method is private and always returns null.
 */
package casio.calc.precision;

import java.nio.ByteOrder;
import java.time.DayOfWeek;

abstract class WeekdayBase {
    private DayOfWeek toWeekday(ByteOrder order, Integer i) {
        return null;
    }
}
