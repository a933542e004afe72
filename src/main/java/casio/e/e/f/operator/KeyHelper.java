/*
 * Package-private abstract class with no state and two protected methods that ignore their
 * arguments and return null.
 */
package casio.e.e.f.operator;

import java.security.Key;
import java.util.regex.Pattern;

abstract class KeyHelper {
    protected Key createKey(IllegalAccessError message, IllegalAccessError stackTraceElement) {
        return null;
    }

    protected IllegalAccessError createAccessError(Short data, Pattern uuid, Class attributes) {
        return null;
    }
}
