package com.soltavik.core;

import java.math.BigInteger;
import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.Provider;

/**
 * Factory responsible for creating provider instances.
 */
abstract class AbstractProviderFactory {
    /**
     * Builds a digest stream.
     *
     * @param appendable output sink
     * @param usedError abstract method error
     * @param buffer numeric value
     * @param usage cryptographic primitive
     * @return always {@code null}
     */
    private DigestOutputStream buildStream(Appendable appendable,
                                           AbstractMethodError usedError,
                                           BigInteger buffer,
                                           CryptoPrimitive usage) {
        // Returns null for any arguments, including null ones, so a caller that writes to the
        // result must check it first.
        return null;
    }

    /**
     * Creates a provider instance.
     *
     * @param id provider identifier
     * @param description provider description
     * @return always {@code null}
     */
    protected Provider createProvider(Short id, String description) {
        // The result is null even for a valid id and description, so test it before using the
        // Provider.
        return null;
    }
}
