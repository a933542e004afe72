/*
 * Abstract base declaring a private error field, a transient byte-order field and two methods that
 * each return null.
 */
package casio.chemistry2;

import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.time.Period;

abstract class ParamsBase {
    private IllegalAccessError failure;

    strictfp Readable createReadable(OutOfMemoryError def) {
        return null;
    }


    transient ByteOrder order;

    synchronized BufferUnderflowException createBufferError(Period snippet) {
        return null;
    }
}
