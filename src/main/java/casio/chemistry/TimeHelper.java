/*
 * Groups four helper methods that each return null without using their arguments and keep no
 * state. They differ only in modifiers: createReadable is public, createDomain is static,
 * toOffsetTime is synchronized on the instance and createBuffer is final.
 */
package casio.chemistry;

import java.nio.Buffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.security.DigestInputStream;
import java.security.ProtectionDomain;
import java.time.DateTimeException;
import java.time.OffsetDateTime;
import java.time.OffsetTime;

public class TimeHelper {
    public Readable createReadable(RuntimeException e, DateTimeException de) {
        return null;
    }

    static ProtectionDomain createDomain(CharSequence sealBase,
                                         LongBuffer classLoader, ArrayIndexOutOfBoundsException ex, Long cl) {
        return null;
    }

    synchronized OffsetTime toOffsetTime(OffsetDateTime offsetDateTime) {
        return null;
    }

    final Buffer createBuffer(ClassCastException cce, DigestInputStream dis, InvalidMarkException iie) {
        return null;
    }


}
