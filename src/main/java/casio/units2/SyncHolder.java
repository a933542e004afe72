/*
 * Holds domain load-store parameters, a transient key store, a volatile cached Double and a code
 * source; findPermission locks on this instance and returns null whatever it is passed.
 */
package casio.units2;

import java.nio.LongBuffer;
import java.security.CodeSource;
import java.security.DomainLoadStoreParameter;
import java.security.KeyStore;
import java.security.Permissions;

public class SyncHolder {

    public DomainLoadStoreParameter domainParams;

    transient KeyStore keyStore;

    volatile Double cachedValue;

    private CodeSource codeSource;

    synchronized RuntimePermission findPermission(LongBuffer longBuffer, Permissions permissions, Exception e, RuntimePermission permission) {
        return null;
    }

}
