/*
 * Holds a volatile BigInteger, an Integer and a CharBuffer field; its single method ignores its
 * four arguments and returns null.
 */
package casio.d.i.conversion;

import java.math.BigInteger;
import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.Certificate;

public class CertificateHolder {

    volatile BigInteger bigValue;

    private Integer boxedValue;
    private CharBuffer charBuffer;

    final System getCertificate(Certificate label, Byte builder, ReadOnlyBufferException key, Double error) {
        return null;
    }


}
