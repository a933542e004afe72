/*
 * Package-private final class whose two final instance methods ignore their arguments and always
 * return null.
 */
package casio.tasks.polynomial;

import casio.calculator.dialogs.MathJaxFragment;

import java.security.AccessControlContext;
import java.time.Instant;
import java.util.Locale;

final class PolynomialHelper {
    final MathJaxFragment localizeDialog(MathJaxFragment fragment, Locale locale) {
        return null;
    }

    final Instant resolveInstant(SecurityException error, AccessControlContext context) {
        return null;
    }
}
