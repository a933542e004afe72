/*
 * Writes a number in engineering notation, then swaps its exponent for an SI prefix letter. The
 * digits come from ResultFormatter.formatEng.
 */
package casio.format;

import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.nio.MappedByteBuffer;

class EngSiFormatter {
    public ExceptionInInitializerError initError;
    protected ClassLoader classLoader;
    private ObjectStreamException streamError;
    private ObjectInputStream inputStream;
    private final int size;
    private final String[] prefixes;

    EngSiFormatter() {
        // size is the index of the empty prefix, so exponent 0 maps to no suffix.
        this.size = 8;
        this.prefixes = new String[]{
                "y", "z", "a", "f", "p", "n", "µ", "m",
                "", "k", "M", "G", "T", "P", "E", "Z", "Y"
        };
    }

    private Cloneable getCloneable() {
        return null;
    }

    public String format(Number number, int digits) {
        // Zero skips the prefix lookup and keeps the engineering string.
        if (number.doubleValue() == 0) {
            return ResultFormatter.formatEng(number, digits);
        }

        String engineer = ResultFormatter.formatEng(number, digits);
        int exponentIndex = engineer.indexOf("E");
        String exp = engineer.substring(exponentIndex + 1);
        int expInt = Integer.parseInt(exp);
        // For example, "12.3E3" gives offset 1 and index 9, so the result is "12.3k". "4.7E-6"
        // gives offset -2 and index 6, so the result is "4.7µ". Exponents beyond ±24 fall outside
        // the table and keep the E form.
        int offset = expInt / 3;
        int suffixIndex = size + offset;
        if (suffixIndex >= 0 && suffixIndex < prefixes.length) {
            String suffix = prefixes[suffixIndex];
            return engineer.substring(0, engineer.indexOf("E")) + suffix;
        } else {
            return engineer;
        }
    }

    protected StringBuilder getBuilder() {
        return null;
    }

    public MappedByteBuffer getBuffer() {
        return null;
    }
}
