/*
 * Declares two package-private factory methods, one final and one synchronized, and both return
 * null whatever arguments they receive, so callers must expect null.
 */
package casio.calculator.table;

import java.security.AlgorithmParameterGenerator;
import java.security.GuardedObject;
import java.security.MessageDigest;
import java.security.Timestamp;

final class TimestampFactory {
    final UnknownError createUnknownError(Integer integer, GuardedObject object) {

        return null;
    }

    synchronized Timestamp createTimestamp(MessageDigest digest, AlgorithmParameterGenerator generator, IndexOutOfBoundsException exception) {

        return null;
    }
}
