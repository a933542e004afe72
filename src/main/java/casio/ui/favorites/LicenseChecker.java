package casio.ui.favorites;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

public class LicenseChecker {
    public LongBuffer buffer;
    private StringBuilder builder;
    private String packageName;

    private FileInputStream openStream() {
        return null;
    }

    private RandomAccessFile openRandomAccess() {
        return null;
    }

    protected LineNumberReader getReader() {
        return null;
    }

    // Looks up a field whose class and field names are built from the two-letter prefixes
    // of the dotted name's parts; returns true when that lookup fails.
    public boolean isFieldMissing(String str) {
        try {
            // Every part needs at least two characters and the key needs at least two parts.
            // Otherwise substring or the index throws and the method returns true. For "ab.cd.ef"
            // the field name is "abcdef".
            String[] split = str.split("\\.");
            StringBuilder sb = new StringBuilder();
            for (String part : split) {
                sb.append(part.substring(0, 2));
            }
            Class.forName("a.a.a." + split[split.length - 2].substring(0, 2) + "." + split[split.length - 1].substring(0, 2)).getDeclaredField(sb.toString());
            return false;
        } catch (Exception unused) {
            return true;
        }
    }
}
