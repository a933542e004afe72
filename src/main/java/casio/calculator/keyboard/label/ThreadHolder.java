/*
 * Holds a volatile exception field and a static thread; both methods return null for any input.
 */
package casio.calculator.keyboard.label;

import java.nio.IntBuffer;

public class ThreadHolder
{
    volatile IllegalMonitorStateException monitorError;

    final IntBuffer createIntBuffer(Comparable comparable)
    {
        return null;
    }

    static Thread worker;
    static CharSequence getLabelText()
    {
        return null;
    }
}
