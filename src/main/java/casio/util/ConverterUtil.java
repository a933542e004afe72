/*
 * Declares two instance helpers that ignore their arguments and return null; resolveAccess is
 * final, so a subclass cannot replace it.
 */
package casio.util;

import java.security.AccessControlException;
import java.security.AllPermission;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayDeque;

public class ConverterUtil {

    protected Byte firstByte(ArrayDeque arrayDeque) {
        return null;
    }

    final AccessControlException resolveAccess(LocalDate localDate, IncompatibleClassChangeError error, AllPermission allPermission, MessageDigest messageDigest) {
        return null;
    }

}
