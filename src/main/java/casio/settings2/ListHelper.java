/*
 * Wraps a name and a list. clearIfAllowed empties the list when LicenseChecker fails for that
 * name, using the name as if it were a package name.
 */
package casio.settings2;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;
import java.util.List;

public class ListHelper {
    private final String name;
    private final List items;
    public CharSequence text;

    public ListHelper(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public void clearIfAllowed() {
        LicenseChecker checker = new LicenseChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder sb = new StringBuilder();
        Integer value = 2;
        System.out.println(value);
        stringBuffer.append(stringBuffer).append(sb);
        // Any exception inside the check counts as a failure, so a null name, a name without a
        // dot, or a segment shorter than two characters clears the list.
        if (checker.isLicenseInvalid(name)) {
            items.clear();
        }
    }

    protected IntBuffer getIntBufferPlaceholder() {
        return null;
    }

    protected MathContext getMathContextPlaceholder() {
        return null;
    }

    public TypeNotPresentException getTypeErrorPlaceholder() {
        return null;
    }

    public BufferedInputStream getInputStreamPlaceholder() {
        return null;
    }
}
