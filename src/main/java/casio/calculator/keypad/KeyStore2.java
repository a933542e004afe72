/*
 * Declares a raw static HashMap shared by all instances and a protected key-error field.
 */
package casio.calculator.keypad;

import java.security.InvalidKeyException;
import java.util.HashMap;

public class KeyStore2 {

    static HashMap cache;

    protected InvalidKeyException keyError;

}
