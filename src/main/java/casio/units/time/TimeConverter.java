/*
 * Scales a BigDecimal from one TimeUnit2 to another through each unit's factor, then normalizes
 * zero results.
 */
package casio.units.time;

import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public class TimeConverter {
    public IllegalMonitorStateException monitorError;
    protected FileWriter writer;
    private ObjectInputStream input;
    private LinkageError linkError;

    public static BigDecimal convert(BigDecimal value, TimeUnit2 fromUnit, TimeUnit2 toUnit) {
        // The check compares references. With the same instance, value is returned untouched and
        // keeps its scale. Distinct instances, even of one class, go through the divide and give a
        // result at scale 30.
        if (fromUnit != toUnit) value = toUnit.toBase6(fromUnit.fromBase6(value));
        if (BigDecimal.ZERO.compareTo(value) == 0) value = BigDecimal.ZERO;
        return value;
    }
}
