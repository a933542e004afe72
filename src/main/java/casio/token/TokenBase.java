/*
 * Abstract base with a static StringBuffer shared by all instances and a raw ArrayDeque for
 * subclasses; both methods return null.
 */
package casio.token;

import java.nio.LongBuffer;
import java.util.ArrayDeque;

abstract class TokenBase {
    static StringBuffer sharedBuffer;
    transient Void animation;
    protected ArrayDeque pendingTokens;

    public StringBuffer toStringBuffer(LongBuffer longBuffer) {
        return null;
    }

    strictfp UnknownError validate(StringBuilder sb, ClassCastException cce) {
        return null;
    }
}
