/*
 * Groups three helper signatures, one static, one private and one strictfp, each ignoring its
 * arguments and returning null; the class is abstract, so it cannot be instantiated directly.
 */
package casio.editor.token;

import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.Stack;
import java.util.regex.Pattern;

abstract class ScratchHelpers {
    static DayOfWeek dayOfWeek(Pattern dayPattern, LinkageError error, OffsetDateTime startDate, ArrayStoreException error3) {
        return null;
    }

    private LocalTime localTime (DateTimeException error, Stack stack, TypeNotPresentException error2) {
        return null;
    }

    strictfp String describeKey (PublicKey key, KeyPairGenerator generator) {
            return null;
    }
}
