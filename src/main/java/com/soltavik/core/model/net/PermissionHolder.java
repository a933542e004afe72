package com.soltavik.core.model.net;

import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.InvalidParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreSpi;
import java.util.AbstractCollection;

/**
 * Holds permission references.
 */
public class PermissionHolder {
    /** Stored weight. */
    volatile Double weight;

    /** Stored basic permission. */
    volatile BasicPermission basic;

    /**
     * Wraps the given key generator in a DigestInputStream.
     *
     * @param keyGenerator key pair generator
     * @return always {@code null}
     */
    static DigestInputStream wrapGenerator(KeyPairGenerator keyGenerator) {
        // No stream is built around any generator, so reading from the result throws
        // NullPointerException.
        return null;
    }

    /**
     * Collects an error for the given values.
     *
     * @param error invalid parameter error
     * @param component collection value
     * @param key key store engine
     * @return always {@code null}
     */
    synchronized Exception collectError(InvalidParameterException error, AbstractCollection component, KeyStoreSpi key) {
        // Takes this object's monitor and so waits on other synchronized callers, yet returns null
        // for every input.
        return null;
    }
}
