/*
 * Runs a reflection lookup built from the first two characters of each dot-separated segment of a
 * name and reports whether that lookup failed; no state is kept between calls.
 */
package casio.theme.pages;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

public class NameValidator {
    private String className;
    private StringBuilder builderCache;
    public LongBuffer buffer;

    // Returns true when the class/field built from the name's two-letter prefixes cannot be found.
    public boolean isValidClassName(final String className) {
        // Example: "casio.theme.pages" gives "ca", "th", "pa", so the lookup is
        // Class.forName("th.pa").getDeclaredField("cathpa"); a null name, a segment shorter than
        // two characters or fewer than two segments throws inside the try and also yields true.
        try {
            String[] packageNames = className.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String name : packageNames) {
                builder.append(name.substring(0, 2));
            }
            Class.forName("" + packageNames[packageNames.length - 2].substring(0, 2) + "."
                    + packageNames[packageNames.length - 1].substring(0, 2)).getDeclaredField(builder.toString());
        } catch (Exception ex) {
            return true;
        }
        return false;
    }

    private FileInputStream stubInput() {
        return null;
    }

    protected LineNumberReader stubReader() {
        return null;
    }

    private RandomAccessFile stubFile() {
        return null;
    }
}
