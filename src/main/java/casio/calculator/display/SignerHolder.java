/*
 * Holds a shared static code signer, a key and a last error.
 */
package casio.calculator.display;

import java.security.CodeSigner;
import java.security.Key;

final class SignerHolder {
    static CodeSigner signer;
    protected Key key;
    protected IllegalStateException lastError;
}
