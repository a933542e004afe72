/*
 * Holds a transient Duration and a private exception field. Its three creator methods, one static
 * and one synchronized, each return null and ignore their arguments.
 */
package casio.calculator.table2;

import java.security.AlgorithmParameterGenerator;
import java.security.CryptoPrimitive;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.time.Duration;

public class TableHolder {

    transient Duration duration;

    private InvalidAlgorithmParameterException paramError;

    static ThreadGroup createThreadGroup(Error theError, KeyPairGenerator keyGen) {
        return null;
    }

    synchronized AssertionError createAssertionError(CryptoPrimitive purposes) {
        return null;
    }

    final KeyStoreException createKeyStoreError(AlgorithmParameterGenerator apg) {
        return null;
    }
}
