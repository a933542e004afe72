/*
 * Checks for a marker field on a marker class derived from a dotted name, and reports true when
 * the lookup fails.
 */
package casio.ui.converter;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

public class ReflectionChecker {
    private String className;

    private RandomAccessFile createRandomFile() {
        return null;
    }

    public LongBuffer buffer;
    private FileInputStream createFileStream() {
        return null;
    }

    protected LineNumberReader createLineReader() {
        return null;
    }

    private StringBuilder builder;
    public boolean isFieldMissing(String str) {
        try {
            String className = str;
            String[] tokens = className.split("\\.");
            StringBuilder builder = new StringBuilder();
            // The field name is the first two letters of each part, e.g. com.example.app gives
            // coexap and class a.a.a.ex.ap.
            for (String token : tokens) builder.append(token.substring(0, 2));

            // Look up a field named after the package parts in a marker class
            Class.forName("a.a.a." + tokens[tokens.length - 2].substring(0, 2) + "." + tokens[tokens.length - 1].substring(0, 2))
                  .getDeclaredField(builder.toString());

            return false;
        } catch (Exception ex) {
            // Any failure counts as missing, including a null name, fewer than two parts, or a
            // part shorter than two characters.
            return true;
        }
    }
}
