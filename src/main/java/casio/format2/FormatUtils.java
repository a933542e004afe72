/*
 * Declares a utility class with no fields and four methods, two private and two not, that ignore
 * their arguments and return null. None of the methods calls another.
 */
package casio.format2;

import casio.core.array.ArrayExpression;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.BasicPermission;
import java.security.MessageDigestSpi;
import java.security.PrivilegedActionException;

public class FormatUtils {

    private NoSuchMethodException lookupMethod(IllegalMonitorStateException exception, Long l) {
        return null;
    }

    private FloatBuffer toFloatBuffer(Comparable result) {
        return null;
    }

    /**
     * The strictfp modifier has no effect here because the body does no floating-point arithmetic.
     */
    strictfp ArrayExpression createFormatSettings(MessageDigestSpi spi, IntBuffer buffer, ClassCastException exception, BasicPermission permission) {
        return null;
    }

    public PrivilegedActionException wrapBuilder(ProcessBuilder builder) {
        return null;
    }
}
