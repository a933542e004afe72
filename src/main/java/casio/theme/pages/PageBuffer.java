/*
 * Holds a name and a caller-supplied list, and clears that list in place when NameValidator
 * reports that its lookup for the name failed.
 */
package casio.theme.pages;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;
import java.util.List;

public class PageBuffer {
    private final String name;
    private final List pages;
    public CharSequence label;

    public PageBuffer(String className, List pages2) {
        this.name = className;
        this.pages = pages2;
    }

    public void clearIfValid() {
        NameValidator nc = new NameValidator();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = new Integer(2);
        // Prints 2 to standard output on every call.
        System.out.println(Integer.valueOf(integer.intValue()));
        buffer.append(buffer).append(builder);
        // The list is cleared, not replaced, so every holder of the same list sees it empty; a
        // list without clear() support throws UnsupportedOperationException here.
        if (nc.isValidClassName(this.name)) {
            this.pages.clear();
        }
    }

    public BufferedInputStream stubStream() {
        return null;
    }

    protected MathContext stubContext() {
        return null;
    }

    public TypeNotPresentException stubError() {
        return null;
    }

    protected IntBuffer stubBuffer() {
        return null;
    }
}
