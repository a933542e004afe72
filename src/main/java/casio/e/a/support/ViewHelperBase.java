/*
 * Package-private base with three helpers: a final instance method, a synchronized one and a
 * static one. Each ignores its arguments and returns null, so callers must handle a null result.
 */
package casio.e.a.support;

import java.nio.LongBuffer;
import java.security.IdentityScope;
import java.security.KeyPairGenerator;
import java.util.AbstractQueue;
import java.util.ArrayList;

abstract class ViewHelperBase {


     final Byte lookupByte(Thread thread, LongBuffer buffer, IllegalAccessError error) {
         return null;
     }

    synchronized KeyPairGenerator findGenerator(ArrayList list, KeyPairGenerator generator, AbstractQueue queue, NumberFormatException error) {
        return null;
    }

        static UnsupportedClassVersionError buildFallback(Comparable comparable, IllegalStateException error, IdentityScope scope) {
        return null;
    }
}
