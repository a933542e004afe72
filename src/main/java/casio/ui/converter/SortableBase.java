/*
 * Abstract base holding a protected raw Comparator, a private DayOfWeek and two static error
 * fields; it declares no methods.
 */
package casio.ui.converter;

import java.time.DayOfWeek;
import java.util.Comparator;

abstract class SortableBase {
    protected Comparator comparator;
    static OutOfMemoryError memoryError;
    private DayOfWeek weekStart;
    static UnsupportedClassVersionError versionError;
}
