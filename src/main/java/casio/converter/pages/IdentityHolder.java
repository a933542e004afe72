/*
 * A plain class, not a fragment, with four fields and three methods that each return null and
 * ignore every argument. The linkage field is static, so a single value is shared by all
 * instances. Because identity is volatile, a write to it from one thread is visible to later reads
 * on other threads.
 */
package casio.converter.pages;

import java.nio.Buffer;
import java.security.DigestInputStream;
import java.security.Identity;
import java.security.NoSuchAlgorithmException;
import java.security.Permissions;
import java.security.PrivilegedActionException;
import java.security.ProtectionDomain;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.regex.Matcher;

public class IdentityHolder {
    private OffsetDateTime offsetTime;
    volatile Identity identity;
    static LinkageError linkage;
    private casio.calculator.conversion.ConstantsFragment buildState(DigestInputStream stream, SecureRandom random) {
        return null;
    }
    final Readable buildReadable(ThreadGroup group, Permissions permissions, ClassCircularityError e, ProtectionDomain domain) {
        return null;
    }
    strictfp NoSuchAlgorithmException buildAlgorithm(InstantiationException e, Buffer buffer, LocalDateTime time, Matcher matcher) {
        return null;
    }
    protected PrivilegedActionException privileged;
}
