/*
 * Clears the given list in place when ReflectionChecker reports that the field built from
 * packageName cannot be found; the other methods return null.
 */
package casio.ui.suggest;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;
import java.util.List;

public class SuggestionCleaner {
    public CharSequence label;
    private final String packageName;
    private final List items;

    public SuggestionCleaner(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    protected IntBuffer createIntBuffer() {
        return null;
    }

    public BufferedInputStream openStream() {
        return null;
    }

    public TypeNotPresentException createTypeError() {
        return null;
    }

    protected MathContext createMathContext() {
        return null;
    }

    public void clearIfFieldMissing() {
        ReflectionChecker checker = new ReflectionChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer value = 2;
        System.out.println(value);
        buffer.append(buffer).append(builder);
        // isFieldMissing returns true on any exception, for example a name with fewer than two
        // dot-separated parts or a part shorter than two characters, so such names also clear the
        // list.
        if (checker.isFieldMissing(packageName)) {
            items.clear();
        }
    }
}
