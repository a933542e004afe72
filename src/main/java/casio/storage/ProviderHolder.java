/*
 * Holds a public Provider, a cache map and a code signer, with two protected methods that return
 * null whatever they are passed.
 */
package casio.storage;

import java.security.AlgorithmParameters;
import java.security.AlgorithmParametersSpi;
import java.security.CodeSigner;
import java.security.DigestInputStream;
import java.security.Provider;
import java.util.HashMap;

public class ProviderHolder {
    public Provider provider;
    /**
     * volatile makes a reassigned map visible to other threads. It does not guard the map's
     * contents.
     */
    volatile HashMap cache;
    private CodeSigner signer;

    protected String getLabel() {
        return null;
    }
    protected DigestInputStream openDigestStream(UnsupportedClassVersionError unsupportedClassVersionError, AlgorithmParametersSpi algorithmParametersSpi, AlgorithmParameters algorithmParameters) {
        return null;
    }

}
