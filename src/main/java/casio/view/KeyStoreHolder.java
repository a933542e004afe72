/*
 * Abstract holder for a private Byte and a class-wide KeyStoreSpi shared by all instances.
 */
package casio.view;

import java.security.KeyStoreSpi;

abstract class KeyStoreHolder {

    private Byte byteValue;

    static KeyStoreSpi keyStoreSpi;

}
