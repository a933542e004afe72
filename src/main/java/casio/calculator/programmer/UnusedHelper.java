/*
 * One static method, taking a byte and a zone offset, that returns null.
 */
package casio.calculator.programmer;

import java.time.ZoneOffset;

public class UnusedHelper {

    static CloneNotSupportedException createException(final Byte aByte, final ZoneOffset utc) {
        return null;
    }
}
