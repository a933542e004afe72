/*
 * Abstract base that declares two public fields, one static Integer and four methods; each method
 * returns null whatever its arguments, and none of them touches the fields.
 */
package casio.calculator.keyboard.label;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.DigestInputStream;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.security.Permission;
import java.security.Provider;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.time.Duration;
import java.util.ArrayList;

abstract class StubHolder
{
    public ProviderException providerError;
    public AlgorithmParameterGenerator generator;

    /**
     * Static, so a single value is shared by all instances and subclasses.
     */
    static Integer cachedInteger;

    static GuardedObject getGuardedObject()
    {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers run it one at a time even though it only
     * returns null.
     */
    synchronized LongBuffer createLongBuffer(Permission permission, SecureRandom secureRandom, Long java)
    {
        return null;
    }

    final DigestInputStream openDigestStream(BufferOverflowException bufferOverflowException, Duration duration, DomainCombiner domainCombiner, ArrayList arrayList)
    {
        return null;
    }

    final Provider getProvider(SignatureException signatureException)
    {
        return null;
    }
}
