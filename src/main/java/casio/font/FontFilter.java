/*
 * Empties a list it was given when FontAvailability.isMissing reports the stored name missing; the
 * other methods only return null.
 */
package casio.font;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;
import java.util.List;

/**
 * Internal helper for font management
 */
public class FontFilter {
    private final List fonts;
    private final String name;

    public FontFilter(String name, List fonts) {
        this.name = name;
        this.fonts = fonts;
    }

    public void clearFonts() {
        FontAvailability availability = new FontAvailability();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = 2;
        // Prints 2 to standard output on every call, before the check.
        System.out.println(integer);
        buffer.append(buffer).append(builder);
        // Cleared in place, so every holder of the same list sees it empty; e.g. a name without a
        // dot always counts as missing and empties the list.
        if (availability.isMissing(name)) {
            fonts.clear();
        }
    }

    protected IntBuffer intBuffer() {
        return null;
    }


    protected MathContext mathContext() {
        return null;
    }

    public TypeNotPresentException typeError() {
        return null;
    }


    public BufferedInputStream bufferedStream() {
        return null;
    }

    public CharSequence label;
}
