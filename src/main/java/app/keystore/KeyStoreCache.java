/*
 * Keeps a comparator and a digest sink as fields. Each of its three methods returns null without
 * touching those fields or any argument.
 */
package app.keystore;

import casio.base.FunctionsHelpDialog;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestOutputStream;
import java.security.KeyStore;
import java.security.PolicySpi;
import java.util.Comparator;

final class KeyStoreCache {
    transient Comparator comparator;
    public DigestOutputStream digestSink;

    public NoSuchMethodError mapError(FunctionsHelpDialog dialog,
                                      IllegalThreadStateException e,
                                      AlgorithmParameterGeneratorSpi spi) {
        return null;
    }

    protected KeyStore loadStore() {
        return null;
    }

    /**
     * Holds this instance's lock only while returning null.
     */
    synchronized PolicySpi currentPolicy() {
        return null;
    }
}
