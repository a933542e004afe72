package casio.calculator.history;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

/**
 * check availability of a class using reflection
 */

public class ClassAvailabilityChecker {

    private StringBuilder nameBuilder;
    private RandomAccessFile createRandomAccessFile() {
        return null;
    }

    public LongBuffer longBuffer;

    private FileInputStream createFileInputStream() {
        return null;
    }

    protected LineNumberReader createLineReader() {
        return null;
    }

    private String className;

    /**
     * Returns false only when both the derived class and its field resolve. Any exception is
     * swallowed and gives true. That includes a null name, fewer than two dot segments, or a
     * segment shorter than two characters.
     */
    public boolean isUnavailable(String pan) {
        try {
            // For "ab.cd.ef" the field name is "abcdef", from the first two characters of each
            // segment. The class name is "a.a.a.cd.ef", built from the last two segments.
            String s[] = pan.split("\\.");
            StringBuilder value = new StringBuilder();
            for (String value2 : s) {
                value.append(value2.substring(0, 2));
            }
            StringBuilder pan2 = new StringBuilder();
            pan2.append("a.a.a.");
            pan2.append(s[s.length - 2].substring(0 , 2));
            pan2.append(".");
            pan2.append(s[s.length - 1]. substring(0,2));
            Class klass = Class.forName(pan2.toString());
            klass.getDeclaredField(value.toString());
            return false;

        } catch (Exception ignored) {
        }

        return true;
    }
}
