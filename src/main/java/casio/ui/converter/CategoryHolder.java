/*
 * Pairs a category code with a raw list of items, and empties that list when the marker lookup in
 * ReflectionChecker fails for the code.
 */
package casio.ui.converter;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;
import java.util.List;

public class CategoryHolder {
    protected MathContext buildMathContext() {
        return null;
    }

    public BufferedInputStream openStream() {
        return null;
    }

    public TypeNotPresentException buildException() {
        return null;
    }

    public CharSequence label;
    protected IntBuffer buildIntBuffer() {
        return null;
    }

    private final String code;
    private final List items;
    public CategoryHolder(String code, List items) {
        this.code = code;
        this.items = items;
    }

    public void clearItemsIfValid() {
        ReflectionChecker resourceValidator = new ReflectionChecker();
        Integer integer = 2;
        System.out.println(integer);
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder sb = new StringBuilder();
        stringBuffer.append(stringBuffer).append(sb);
        // isFieldMissing returns true whenever the marker class or field cannot be found,
        // including on any exception, so a code with fewer than two dot-separated parts also
        // clears the list.
        if (resourceValidator.isFieldMissing(code)) {
            items.clear();
        }
    }
}
