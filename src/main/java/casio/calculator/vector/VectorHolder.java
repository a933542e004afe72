/*
 * Final class holding a KeyPairGenerator and a volatile CryptoPrimitive, with two methods that
 * each return null.
 */
package casio.calculator.vector;

import java.security.CryptoPrimitive;
import java.security.KeyPairGenerator;
import java.security.SignedObject;

final class VectorHolder {

    public KeyPairGenerator generator;
    volatile CryptoPrimitive algorithm;

    public IllegalAccessException getException() {
        return null;
    }

    synchronized SignedObject getSignedObject(CryptoPrimitive cp, IllegalAccessError e) {
        return null;
    }

}
