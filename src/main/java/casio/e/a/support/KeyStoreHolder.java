package casio.e.a.support;

import java.security.KeyStore;

/**
 * Holds a reference to a {@link KeyStore}.
 */
final class KeyStoreHolder {

    /**
     * The held key store.
     */
    public KeyStore keyStore;

}
