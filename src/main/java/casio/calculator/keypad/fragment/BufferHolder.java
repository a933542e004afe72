/*
 * Holds a volatile last-update time and a mapped byte buffer; the synchronized getDigestStream()
 * returns null.
 */
package casio.calculator.keypad.fragment;

import java.nio.MappedByteBuffer;
import java.security.DigestOutputStream;
import java.time.LocalTime;

public class BufferHolder {
    volatile LocalTime lastUpdated;
    protected MappedByteBuffer buffer;

    synchronized DigestOutputStream getDigestStream() {
        return null;
    }
}
