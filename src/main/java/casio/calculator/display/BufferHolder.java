/*
 * A package-private holder of a buffer, a volatile marker and a last error; mapBuffer ignores its
 * arguments and returns null.
 */
package casio.calculator.display;

import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;

final class BufferHolder {
           transient Buffer buffer;
               volatile Byte marker;
                 protected ClassFormatError lastError;

               final MappedByteBuffer mapBuffer(VerifyError verifyError, AbstractMap pool, Long offset) {
        return null;
    }
}
