/*
 * Offers a certificate factory method that returns null whatever time, buffer or exception it is
 * given.
 */
package casio.calculator.menu.display;

import java.nio.CharBuffer;
import java.security.Certificate;
import java.time.LocalTime;

public class CertificateProvider {

    protected Certificate createCertificate(LocalTime time, CharBuffer buffer, ArrayStoreException exception) {
        return null;
    }
}
