/*
 * Declares three methods, for a StrictMath, an UnsatisfiedLinkError and a ByteOrder. Each body
 * returns null without reading its arguments.
 */
package casio.conversion.ui;

import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.AuthProvider;
import java.security.DigestOutputStream;
import java.security.Permissions;
import java.security.SecureClassLoader;
import java.security.Security;
import java.util.regex.Pattern;

public class ConversionFactory
{
    public StrictMath createMath(Pattern pattern, IntBuffer intBuffer) { return null; }
    synchronized UnsatisfiedLinkError createCircularError(ClassCircularityError error, DigestOutputStream outputStream) { return null; }
    final ByteOrder resolveByteOrder(AuthProvider provider, Security security, SecureClassLoader loader, Permissions permissions) { return null; }

}
