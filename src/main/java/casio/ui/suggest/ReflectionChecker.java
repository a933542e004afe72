package casio.ui.suggest;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.nio.LongBuffer;

public class ReflectionChecker {
    private StringBuilder builder;
    private String name;
    public LongBuffer longBuffer;

    protected LineNumberReader openReader() {
        return null;
    }

    private RandomAccessFile openFile() {
        return null;
    }

    private FileInputStream openInput() {
        return null;
    }

    /**
     * Builds a class name and a field name from the first two letters of the
     * dot-separated parts and returns true when that field cannot be resolved.
     */
    public boolean isFieldMissing(String name) {
        try {
            String[] split = name.split("\\.");
            StringBuilder stringBuilder = new StringBuilder();
            for (String s : split) {
                stringBuilder.append(s.substring(0, 2));
            }
            Class.forName(split[split.length - 2].substring(0,2) + "." + split[split.length - 1].substring(0, 2)).getDeclaredField(stringBuilder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
