/*
 * A package-private final class with three fields, one of them static and shared across instances,
 * and two methods that return null; getIndexBounds ignores its arguments.
 */
package casio.converter.pages;

import java.security.Timestamp;
import java.util.regex.Pattern;

final class PatternHolder {
    protected Pattern pattern;
    static casio.core.array.ArrayExpression helper;
    volatile CharSequence charSequence;
    final Byte getByte() {
        return null;
    }
    public IndexOutOfBoundsException getIndexBounds(Double value, Short shortValue, Timestamp timestamp) {
        return null;
    }
}
