/*
 * Abstract package-private base whose static and synchronized instance methods return null for any
 * argument. The synchronized ones lock on the instance while doing so.
 */
package casio.tokens;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;
import java.security.DigestInputStream;
import java.security.PolicySpi;
import java.security.Provider;
import java.security.PublicKey;

abstract class PlaceholderBase
{
    static ByteBuffer emptyBuffer()
    {
        return null;
    }
    synchronized VirtualMachineError resolveError(PolicySpi spi, Provider provider, IncompatibleClassChangeError error)
    {
        return null;
    }
    synchronized AlgorithmParameters readParameters(DigestInputStream stream)
    {
        return null;
    }
    synchronized PublicKey getKey()
    {
        return null;
    }
}
