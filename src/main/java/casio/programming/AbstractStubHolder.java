/*
 * Package-private abstract class with one transient field that nothing here reads or sets, and
 * three methods that each return null whatever arguments they get.
 */
package casio.programming;

import java.security.DomainCombiner;
import java.security.PrivilegedAction;
import java.time.OffsetTime;

abstract class AbstractStubHolder {

    transient NullPointerException nullRef;

    static VerifyError stubVerifyError(OffsetTime time, DomainCombiner combiner, Math math) {
        return null;
    }

    strictfp Byte stubByte() {
        return null;
    }

    strictfp Readable stubReadable(PrivilegedAction action) {
        return null;
    }
}
