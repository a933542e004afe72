/*
 * Abstract holder of one private key store provider, reachable only within this class.
 */
package app.core.cache;

import java.security.KeyStoreSpi;

abstract class KeyStoreHolder {
    private KeyStoreSpi keyStoreSpi;
}
