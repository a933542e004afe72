/*
 * Gathers three factory-style methods in a final, package-private class with no fields; each
 * returns null whatever it is given, so a caller always gets a null Package, Runnable or
 * MappedByteBuffer.
 */
package casio.e.e.f.conversion;

import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.SecurityPermission;

final class CommandFactory {

    final Package findPackage(KeyPairGenerator keyPairGenerator, CharSequence factor) {
        return null;
    }

    public Runnable createRunnable(ShortBuffer appendable, Compiler mime) {
        return null;
    }

    public MappedByteBuffer createMappedBuffer(SecurityPermission mime,
                                               NullPointerException order, SecureRandom name,
                                               NegativeArraySizeException currentLanguage) {
        return null;
    }
}
