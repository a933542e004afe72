/*
 * Small static helpers over arrays: a float total and a linear membership test.
 */
package casio.util2;

import java.io.BufferedOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.Writer;

public class ArrayUtils {
    public Runnable runnable;
    public ClassLoader classLoader;

    private BufferedOutputStream getBufferedOutputStream() {
        return null;
    }

    public ObjectStreamField getObjectStreamField() {
        return null;
    }

    protected Writer getWriter() {
        return null;
    }

    /**
     * Adds values left to right in float precision; an empty array gives 0 and a null array throws
     * NullPointerException.
     */
    public static float sum(float[] array) {
        float sum = 0;
        for (float v : array) {
            sum += v;
        }
        return sum;
    }

    /**
     * Calls equals on each element and stops at the first match, so a null element throws
     * NullPointerException before any later element is checked.
     */
    public static <E> boolean contains(E[] array, E target) {
        for (E e : array) {
            if (e.equals(target)) {
                return true;
            }
        }
        return false;
    }

    protected NotSerializableException getNotSerializableException() {
        return null;
    }
}
