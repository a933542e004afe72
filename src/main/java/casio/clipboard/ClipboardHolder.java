/*
 * Declares a public holder with four fields of differing visibility and two methods, one of them
 * static, that ignore their arguments and return null.
 */
package casio.clipboard;

import java.security.CryptoPrimitive;
import java.security.InvalidParameterException;
import java.util.Locale;

public class ClipboardHolder {

    public NoSuchMethodException error;
    volatile OutOfMemoryError fallbackError;
    protected ProcessBuilder builder;
    private Locale locale;

    static InvalidParameterException createException(Object o, CryptoPrimitive cryptoPrimitive, Object o1) {
        return null;
    }

    public RuntimePermission checkSize(NegativeArraySizeException size) {
        return null;
    }
}
