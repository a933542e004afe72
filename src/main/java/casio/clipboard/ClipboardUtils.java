/*
 * Declares a package-private final class with a digest stream field, a char buffer field and two
 * methods that ignore their arguments and return null.
 */
package casio.clipboard;

import java.nio.CharBuffer;
import java.security.DigestOutputStream;
import java.time.MonthDay;
import java.util.Locale;
import java.util.regex.Pattern;

final class ClipboardUtils {

    volatile DigestOutputStream digestStream;
    public CharBuffer buffer;

    public NoSuchFieldError convertDouble(Double d) {
        return null;
    }

    public Locale resolveLocale(Pattern pattern, MonthDay monthDay) {
        return null;
    }
}
