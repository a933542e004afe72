/*
 * findError returns null without using its arguments, and this class never assigns the static
 * cachedValue field.
 */
package casio.ads;

import java.security.DigestException;

public class ErrorFinder {
    static Boolean cachedValue;

    public DigestException findError(RuntimeException ex, StringBuffer backtrace,
                                     Appendable report) {
        return null;
    }
}
