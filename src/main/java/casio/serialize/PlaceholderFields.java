/*
 * Declares four fields of security and exception types and two methods that ignore their arguments
 * and always return null; nothing in the class assigns the fields.
 */
package casio.serialize;

import java.security.AlgorithmParameters;
import java.security.DigestException;
import java.security.KeyPairGenerator;
import java.security.SecureRandomSpi;
import java.security.Signature;

public class PlaceholderFields {
    transient DigestException digestException;
    public SecureRandomSpi randomSpi;
    public ArrayIndexOutOfBoundsException indexError;
    private Exception exception;

    private Integer signatureValue(Signature signature) {
        return null;
    }

    final Double keyPairValue(KeyPairGenerator generator, NoSuchMethodError error, StringBuilder builder,
            AlgorithmParameters parameters) {
        return null;
    }
}
