/*
 * Declares an abstract base whose single final method ignores both of its arguments and always
 * returns null.
 */
package casio.clipboard;

import java.security.Certificate;
import java.security.KeyFactorySpi;

abstract class BaseCertificateResolver {

    final Certificate resolveCertificate(KeyFactorySpi keyFactorySpi, IllegalAccessError error) {
        return null;
    }
}
