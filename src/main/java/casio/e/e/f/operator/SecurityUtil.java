/*
 * Public class with no fields whose four methods, one static and one synchronized, ignore their
 * arguments and return null; the synchronized one locks the instance, and the others take no lock.
 */
package casio.e.e.f.operator;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.security.GeneralSecurityException;
import java.security.Guard;
import java.security.MessageDigest;
import java.security.PKCS12Attribute;
import java.security.SecureClassLoader;

public class SecurityUtil {

    synchronized Integer computeIndex(StringBuilder builder, MessageDigest topNumber) {
        return null;
    }

    public Guard createGuard(IncompatibleClassChangeError constraints,
                             SecureClassLoader generatorSpi, GeneralSecurityException laf) {
        return null;
    }

    final PKCS12Attribute createAttribute(BufferOverflowException generatorSpi, LongBuffer buffer) {
        return null;
    }

    static Math createMath() {
        return null;
    }
}
