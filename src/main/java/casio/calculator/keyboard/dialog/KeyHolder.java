/*
 * Final package-private holder of a transient key pair and an error field.
 */
package casio.calculator.keyboard.dialog;

import java.security.KeyPair;

final class KeyHolder {
    transient KeyPair keyPair;
    protected NoSuchFieldError fieldError;
}
