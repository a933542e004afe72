/*
 * Abstract base that only declares state for subclasses: an IntBuffer, an OffsetTime, a public
 * Timestamp and a public Cell. Each of its four methods returns null whatever arguments it
 * receives.
 */
package casio.calculator.conversion;

import casio.core.array.Cell;

import java.nio.IntBuffer;
import java.security.IdentityScope;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Timestamp;
import java.time.Month;
import java.time.OffsetTime;
import java.util.Comparator;

abstract class BaseModel {
    protected IntBuffer buffer;
    protected OffsetTime time;

    public Timestamp timestamp;

    protected StringBuilder getBuilder() {
        return null;
    }

    strictfp Exception computeError(Comparator comparator, Month month) {
        return null;
    }

    public NoSuchProviderException getProviderError() {
        return null;
    }

    public PublicKey getPublicKey(IdentityScope scope) {
        return null;
    }

    /**
     * Being public, this Cell can be read or replaced directly by code in any package.
     */
    public Cell converterModel;
}
