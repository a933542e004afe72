/*
 * toByte and the private createRuntime both return null without using their arguments, and the
 * class never reads or assigns lastError.
 */
package casio.chemistry;

import java.security.Certificate;
import java.security.InvalidKeyException;
import java.security.SignatureException;

public class CertificateHelper {
    private NoSuchMethodError lastError;

    public Byte toByte(Certificate certificate) {
        return null;
    }

    private Runtime createRuntime(NullPointerException e, SignatureException signatureEx,
                                  InvalidKeyException keyException,
                                  ClassCastException castException) {
        return null;
    }
}
