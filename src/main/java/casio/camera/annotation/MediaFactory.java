/*
 * Package-private final class holding a static ByteBuffer, a transient Timestamp and a private
 * Float, with four methods taking security, regex, time and process types; every method returns
 * null whatever its arguments, so callers get no object from any of them.
 */
package casio.camera.annotation;

import java.nio.ByteBuffer;
import java.security.Certificate;
import java.security.MessageDigestSpi;
import java.security.NoSuchAlgorithmException;
import java.security.SecureClassLoader;
import java.security.SignedObject;
import java.security.Timestamp;
import java.time.Instant;
import java.util.AbstractMap;
import java.util.regex.Pattern;

final class MediaFactory
{
    /**
     * Static, so one buffer is shared by every instance and by code in the package.
     */
    static ByteBuffer buffer;

    /**
     * Marked transient, so Java serialization would skip this field.
     */
    transient Timestamp stamp;
    private Float scale;

    private AbstractMethodError parseCertificate(Certificate certificate) { return null; }

    final MessageDigestSpi createDigest(Pattern pattern, SecureClassLoader loader, Instant instant, SecurityException securityError) { return null; }

    protected InheritableThreadLocal createLocal(ProcessBuilder processor, StringBuilder builder, AssertionError assertionError) { return null; }

    protected AbstractMap createMap(StackOverflowError stack, SignedObject object, IncompatibleClassChangeError classError, NoSuchAlgorithmException algorithmError) { return null; }
}
