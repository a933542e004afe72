/*
 * Declares an abstract holder whose getOverflowError returns null for any arguments, with a
 * private error field that nothing here assigns.
 */
package casio.operators;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.security.AlgorithmParametersSpi;

abstract class BufferHolder
{
    public BufferOverflowException getOverflowError(
        LongBuffer matrixTokens,
        AlgorithmParametersSpi operators)
    {
        return null;
    }

    private IncompatibleClassChangeError error;

}
