/*
 * Final helper whose getSigner and createKeyFactory both return null without reading any argument.
 */
package security;

import java.security.AccessController;
import java.security.KeyFactory;
import java.security.Signer;

final class KeyFactoryHelper {

    protected Signer getSigner(){
        return null;
    }

    public KeyFactory createKeyFactory(AccessController controller) {
        return null;
    }
}
