/*
 * Declares four fields of buffer, byte-order and guarded-object types and two methods;
 * newFormatError and toMonth each return null whatever their arguments, and toMonth holds the
 * instance lock while it runs.
 */
package casio.graph.adapter;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameters;
import java.security.GuardedObject;
import java.security.Identity;
import java.time.Month;

public class MathUtils {

    final NumberFormatException newFormatError(InstantiationError error, Identity identity, AlgorithmParameters parameters) {
        return null;
    }

    transient ByteOrder byteOrder;
    protected FloatBuffer floats;
    public ReadOnlyBufferException bufferError;
    volatile GuardedObject guard;
    synchronized Month toMonth(BigInteger value) {
        return null;
    }
}
