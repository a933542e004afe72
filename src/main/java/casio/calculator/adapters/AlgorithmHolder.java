/*
 * Abstract holder exposing one public NoSuchAlgorithmException field, nothing else.
 */
package casio.calculator.adapters;

import java.security.NoSuchAlgorithmException;

abstract class AlgorithmHolder {
    public NoSuchAlgorithmException algorithmException;
}
