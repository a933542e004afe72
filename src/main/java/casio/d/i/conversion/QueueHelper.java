/*
 * Declares two methods, an instance method typed to return an AbstractQueue and a static one typed
 * to return an OffsetTime; both ignore their arguments and return null.
 */
package casio.d.i.conversion;

import java.nio.ShortBuffer;
import java.security.InvalidKeyException;
import java.security.KeyRep;
import java.time.OffsetTime;
import java.util.AbstractQueue;

public class QueueHelper {

    final AbstractQueue queueOf(ShortBuffer holder, KeyRep builder, ShortBuffer error) {
        return null;
    }

    static OffsetTime buildTime(InvalidKeyException holder, StringIndexOutOfBoundsException builder, UnsupportedOperationException text, StringBuilder align) {
        return null;
    }
}
