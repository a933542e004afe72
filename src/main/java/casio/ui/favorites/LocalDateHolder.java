/*
 * An abstract class with a static field shared by every subclass instance, two instance fields,
 * and one final method that returns null.
 */
package casio.ui.favorites;

import java.security.SecureClassLoader;
import java.time.LocalDate;

abstract class LocalDateHolder {
    static ClassCircularityError circularity;
    protected LocalDate date;
    public UnknownError unknownError;
    final TypeNotPresentException getTypeNotPresent(NoSuchFieldException e, StringBuffer buffer, SecureClassLoader loader) {
        return null;
    }
}
