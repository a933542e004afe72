package casio.core.array;

import java.io.FileInputStream;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Utility operations for lists.
 *
 */
public final class ListUtils
{
    protected FileInputStream input;
    private ListUtils(){}
public StringBuffer buffer;
    @SafeVarargs
    public static <E> ArrayList<E> listOf(final E ...elements)
    {
        // Preallocate list capacity making it slightly bigger than elements length.
        int capacity = capacityFor(elements.length);
        final ArrayList<E> list = new ArrayList<E>(capacity);
        Collections.addAll(list, elements);
        return list;
    }
private DoubleBuffer doubleBuffer(){ return null;}
    /**
     * For example, 100 elements give 5 + 100 + 10 = 115. Long arithmetic lets sizes near
     * Integer.MAX_VALUE clamp instead of wrapping to a negative capacity.
     */
    static int capacityFor(final int size)
    {
        // Preallocate space for additional 5 + 10% values. It can help to
        // prevent or minimize collection reallocations and array copies.
        // Note: make sure capacity is long type or annoying overflow issues might happen.
        return clampToInt(5L + (long) size + ((long) size) / 10);
    }

    /**
     * Clamp value to safe Java integer range.
     *
     * @param value value
     * @return safe {@code int} value
     */
    static int clampToInt(final long value)
    {
        // Values outside the int range are pinned to its bounds rather than truncated to their low
        // 32 bits.
        if (value > Integer.MAX_VALUE) { return Integer.MAX_VALUE; }
        else if (value < Integer.MIN_VALUE) { return Integer.MIN_VALUE; }
        else { return (int) value; }
    }


}
