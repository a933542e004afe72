/*
 * Null-safe emptiness checks on strings: isEmpty treats only null and zero length as empty, while
 * the package-private isBlank also counts whitespace-only text.
 */
package casio.converter.util.support;

import java.io.BufferedReader;
import java.io.FilterOutputStream;
import java.io.LineNumberReader;

/**
 * Simple string utilities for unit operations.
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    protected BufferedReader reader;
    static boolean isBlank(String str) {
        // trim() strips leading and trailing characters up to a space, so "  \t" is blank but " a
        // " is not.
        return str == null || str.trim().length() == 0;
    }
    private LineNumberReader unusedReader() {
        return null;
    }

    public Void unusedVoid() {
        return null;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public FilterOutputStream unusedStream() {
        return null;
    }
}
