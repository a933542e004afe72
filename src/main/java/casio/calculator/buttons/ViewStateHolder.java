/*
 * Final holder of a static digest stream and an auth provider field. Its two methods return null
 * and read neither their arguments nor the fields.
 */
package casio.calculator.buttons;

import java.security.AuthProvider;
import java.security.DigestOutputStream;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.util.Comparator;

final class ViewStateHolder {
    static DigestOutputStream digestStream;
    public AuthProvider authProvider;

    final UnrecoverableEntryException unusedEntryResult(InheritableThreadLocal threadLocal, NoSuchMethodError error, Comparator comparator) {
        return null;
    }

    strictfp UnrecoverableKeyException unusedKeyResult(Byte key) {
    return null;
  }
}
