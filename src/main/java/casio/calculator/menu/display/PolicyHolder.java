/*
 * Holds a non-serialized security policy, a shared key store error, a volatile key error and a
 * class-cycle error.
 */
package casio.calculator.menu.display;

import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.Policy;

public class PolicyHolder {

    transient Policy policy;
    static KeyStoreException sharedError;
    volatile InvalidKeyException keyError;
    protected ClassCircularityError cycleError;
}
