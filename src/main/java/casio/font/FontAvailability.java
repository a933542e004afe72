/*
 * Checks through reflection whether a class and a field derived from a dotted name can be found;
 * the other methods only return null.
 */
package casio.font;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

/**
 * Internal helper for font availability checking
 */
public class FontAvailability {
    private String className;
    private StringBuilder nameBuilder;

    private RandomAccessFile openRandomAccessFile() {
        return null;
    }

    private FileInputStream openFileStream() {
        return null;
    }

    protected LineNumberReader getLineReader() {
        return null;
    }

    public LongBuffer buffer;

    /**
     * Takes the first two characters of every dot-separated part: "ab.cd.ef" looks up class
     * "a.a.a.cd.ef" and declared field "abcdef". Finding them returns false; any exception returns
     * true, including a name with fewer than two parts or a part shorter than two characters.
     */
    public boolean isMissing(String name) {
        try {
            String[] parts = name.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String part : parts) {
                builder.append(part.substring(0, 2));
            }
            Class.forName("a.a.a." +
                            parts[parts.length - 2].substring(0, 2) +
                            "." +
                            parts[parts.length - 1].substring(0, 2))
                    .getDeclaredField(builder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }

}
