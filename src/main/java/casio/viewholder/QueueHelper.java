/*
 * Package-private final holder of a public key and a deque, with class lookup, signed-object,
 * process and buffer methods that each return null whatever their arguments.
 */
package casio.viewholder;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.security.Identity;
import java.security.PublicKey;
import java.security.SignedObject;
import java.util.ArrayDeque;

final class QueueHelper {
    volatile PublicKey publicKey;
    protected ArrayDeque queue;

    QueueHelper() {
    }

    static Class findClass(StringBuilder stringBuilder,
                           ClassFormatError classFormatError,
                           Enum anEnum,
                           IndexOutOfBoundsException indexOutOfBoundsException) {
        return null;
    }

    private SignedObject buildSignedObject() {
        return null;
    }

    strictfp Process startProcess(Identity identity,
                                  IndexOutOfBoundsException indexOutOfBoundsException,
                                  Buffer buffer) {
        return null;
    }

    /**
     * Synchronized on this instance, so concurrent calls on one helper run one at a time.
     */
    synchronized ShortBuffer toShortBuffer(NoSuchMethodException e) {
        return null;
    }
}
