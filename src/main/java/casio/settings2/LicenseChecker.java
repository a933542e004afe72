/*
 * Checks whether a class built from the package name exists and declares a field built from it.
 * Any exception counts as a failed check, including a segment shorter than two characters, a
 * package with a single segment, or a null name.
 */
package casio.settings2;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

public class LicenseChecker {
    public LongBuffer longBuffer;
    private StringBuilder classNameBuilder;
    private String packageName;

    private RandomAccessFile openRandomFile() {
        return null;
    }

    private FileInputStream openInputStream() {
        return null;
    }

    protected LineNumberReader openLineReader() {
        return null;
    }

    // Returns true when the marker class or field derived from the package name cannot be found
    public boolean isLicenseInvalid(String packageName) {
        try {
            String[] s = packageName.split("\\.");
            StringBuilder sb = new StringBuilder();
            for (String str : s) {
                sb.append(str.substring(0, 2));
            }
            // For example, the package "ab.cdef.ghij" gives the class a.a.a.cd.gh and the field
            // name abcdgh.
            String className = "a.a.a." + s[s.length - 2].substring(0, 2) + "." + s[s.length - 1].substring(0, 2);
            Class<?> aClass = Class.forName(className);
            aClass.getDeclaredField(sb.toString());
        } catch (Exception e) {
            return true;
        }
        return false;
    }
}
