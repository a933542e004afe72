/*
 * Holds a public label plus two other fields; its two methods accept several arguments, read none
 * of them, and return null.
 */
package casio.units.metric;

import casio.calculator.matrix.MatrixSizePicker;

import java.security.GuardedObject;
import java.security.KeyStoreSpi;
import java.util.ArrayList;

public class UnitEntry {
    /**
     * volatile, so a write from one thread is visible to reads on other threads.
     */
    volatile GuardedObject guardedObject;
    protected NoSuchMethodError methodError;
    public String label;

    final ExceptionInInitializerError getInitializerError(MatrixSizePicker picker, IndexOutOfBoundsException e, Runnable runnable, Comparable comparable) {
        return null;
    }

    protected ArrayList getList(KeyStoreSpi spi, InterruptedException e, Number number, Void v) {
        return null;
    }
}
