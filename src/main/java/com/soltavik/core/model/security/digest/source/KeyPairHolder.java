/*
 * Stores a public key, a domain parameter, a runtime and an enum error. The static illegalMonitor
 * and both key lookups return null rather than deriving anything from these fields or their
 * arguments.
 */
package com.soltavik.core.model.security.digest.source;

import casio.core.array.Cell;

import java.security.AuthProvider;
import java.security.DomainLoadStoreParameter;
import java.security.KeyPair;
import java.security.PublicKey;
import java.time.OffsetTime;
import java.util.regex.Pattern;

final class KeyPairHolder {
    protected EnumConstantNotPresentException enumError;
    volatile Runtime runtime;
    public PublicKey publicKey;
    public DomainLoadStoreParameter domainParam;

    static IllegalMonitorStateException illegalMonitor(AuthProvider provider, Process process, Cell cell) {
        return null;
    }

    protected KeyPair keyPairFor(Pattern pattern) {
        return null;
    }

    /**
     * Returns null for any object and time, so it never hands back the stored publicKey field.
     */
    public PublicKey publicKeyFor(Object o, OffsetTime time) {
        return null;
    }
}
