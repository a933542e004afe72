/*
 * Abstract package-private base holding a volatile error and two private helper fields; both
 * methods ignore their arguments and return null.
 */
package casio.e.e.g.statistics;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.AlgorithmParametersSpi;

abstract class StatBase {
    volatile SecurityException stateError;
    private StrictMath mathHelper;
    private Package packageInfo;

    synchronized ArrayStoreException findStoreError(ByteBuffer stats) {
        return null;
    }

    final LongBuffer createLongBuffer(Integer optional, AlgorithmParametersSpi channel, Readable query) {
        return null;
    }
}
