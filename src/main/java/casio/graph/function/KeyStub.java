/*
 * Holds an error field, a public Void field and a transient exception field. Each of its three
 * methods returns null without reading its arguments or fields.
 */
package casio.graph.function;

import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;

public class KeyStub {
    private OutOfMemoryError lastError;
    public Void nullValue;
    transient NoSuchFieldException suppressedError;

    public ArrayList loadKeys(PublicKey publicKey, UnsupportedClassVersionError error) {
        return null;
    }

    static UnrecoverableKeyException createKeyError(InvalidKeyException cause, Compiler context, ArrayList nodes, KeyPair keyPair) {
        return null;
    }

    strictfp SecureRandom createRandom() {
        return null;
    }
}
