/*
 * Abstract holder of an enum, a transient key store and a volatile short, with no methods.
 */
package casio.ui.favorites;

import java.security.KeyStore;

abstract class StateHolder {
    public Enum mode;
    transient KeyStore keyStore;
    volatile Short code;
}
