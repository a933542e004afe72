/*
 * Final, package-private class exposing a public KeyStore field and a transient exception field,
 * with one static and two instance methods that return null whatever they receive.
 */
package casio.view.button;

import casio.calculator.conversion.ConstantsFragment;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.HashMap;

final class KeyStoreHelper {

    transient IllegalAccessException interruptState;

    public KeyStore keyStore;

    static Byte resolveByte(Comparator comparator, ConstantsFragment constantsFragment, StackTraceElement element, Duration duration) {
        return null;
    }

    final NoSuchMethodError resolveMethodError(Cloneable clone, HashMap hashMap, StringBuilder builder, Throwable throwable) {
        return null;
    }

    public LocalDate keyDate(InvalidKeyException e) {
        return null;
    }

}
