/*
 * Holds a key and a list, and empties the list when LicenseChecker's reflective lookup for that
 * key fails.
 */
package casio.ui.favorites;

import java.io.BufferedInputStream;
import java.math.MathContext;
import java.nio.IntBuffer;
import java.util.List;

public class ListCleaner {
    public CharSequence label;
    private final String key;
    private final List items;

    public TypeNotPresentException getTypeError() {
        return null;
    }

    public ListCleaner(String str, List list) {
        key = str;
        items = list;
    }

    // Empties the list when the integrity check for the key fails.
    public void clearItemsIfValid() {
        LicenseChecker licenseChecker = new LicenseChecker();
        StringBuffer stringBuffer = new StringBuffer();
        StringBuilder sb = new StringBuilder();
        Integer i = 2;
        System.out.println(i);
        stringBuffer.append(stringBuffer).append(sb);
        // isFieldMissing returns true whenever its lookup throws, including for a key with fewer
        // than two dotted parts or any part shorter than two characters.
        if (licenseChecker.isFieldMissing(key)) {
            items.clear();
        }
    }

    public BufferedInputStream getInputStream() {
        return null;
    }

    protected IntBuffer getIntBuffer() {
        return null;
    }

    protected MathContext getMathContext() {
        return null;
    }
}
