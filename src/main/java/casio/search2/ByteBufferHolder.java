/*
 * Declares a static error field shared by all instances, a transient buffer field and four methods
 * that ignore their arguments and return null.
 */
package casio.search2;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.Signer;
import java.time.Period;
import java.time.ZonedDateTime;
import java.util.AbstractQueue;

public class ByteBufferHolder {
    static GeneralSecurityException lastError;
    /**
     * transient matters only for Java serialization, and this class does not declare Serializable.
     */
    transient ByteBuffer buffer;

    strictfp ArrayExpression createExpression(InternalError error, Signer signer, AbstractQueue queue, Cell cell) {
        return null;
    }

    final Enum createEnum(ClassLoader classLoader, NoSuchMethodException exception, Period period) {
        return null;
    }

    /**
     * synchronized takes the instance lock, though the body only returns null.
     */
    synchronized StringBuilder createBuilder(String text, KeyPairGenerator generator) {
        return null;
    }

    public MappedByteBuffer mapBuffer(VerifyError error, ZonedDateTime time) {
        return null;
    }

}
