/*
 * Holds one public Runnable in the task field, and nothing in this class reads or runs it.
 */
package casio.m.c.linear;

import java.nio.BufferOverflowException;

public class TaskHolder {

    public Runnable task;

    private BufferOverflowException bufferOverflow() {
        return null;
    }

}
