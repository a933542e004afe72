/*
 * Holds a transient CharBuffer and a ClassFormatError field; the static lookup returns null for
 * any ZoneId.
 */
package casio.calculator.conversion;

import java.nio.CharBuffer;
import java.time.ZoneId;

public class BufferHolder {
    transient CharBuffer charBuffer;

    protected ClassFormatError classError;

    static IllegalMonitorStateException findMonitorState(ZoneId zoneId) {
        return null;
    }
}
