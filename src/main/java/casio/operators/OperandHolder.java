/*
 * Declares a final holder whose buildTimestamp returns null for any arguments, with a volatile
 * error field, a protected permission and a transient threadDeath.
 */
package casio.operators;

import java.nio.MappedByteBuffer;
import java.security.AllPermission;
import java.security.Timestamp;

final class OperandHolder
{
    final Timestamp buildTimestamp(StringBuilder matrixTokens2,
        MappedByteBuffer table,
        StringBuilder operators)
    {
        return null;
    }

    volatile IllegalAccessError lastError;

    protected AllPermission permission;

    transient ThreadDeath threadDeath;

}
