/*
 * Declares a package-private abstract class with four methods that differ only in modifiers: one
 * private, one final, one static and one strictfp. Each body returns null whatever it is given, so
 * any caller, a subclass included, gets null from every one of them.
 */
package casio.theme.pages;

import java.security.CodeSource;
import java.security.Guard;
import java.security.Policy;
import java.security.PrivateKey;
import java.security.Signature;
import java.time.MonthDay;

abstract class ThemeBase {

    private Comparable computeKey(CloneNotSupportedException cloneNotSupportedException, IllegalAccessError illegalAccessError, IllegalStateException illegalStateException, PrivateKey privateKey) {
        return null;
    }

    final ExceptionInInitializerError prepare(Runnable runnable, Readable readable) {
        return null;
    }

    static CodeSource getCodeSource(Policy policy, Enum<?> enumValue, MonthDay day) {
        return null;
    }

    strictfp StrictMath createMath(Signature signature, Guard guard, OutOfMemoryError error) {
        return null;
    }
}
