/*
 * Holds a label, an exception and constraints; its single strictfp method ignores all four
 * arguments and returns null.
 */
package casio.calculator.buttons;

import java.security.AlgorithmConstraints;
import java.util.Collections;

final class ButtonLabelState {
    protected String label;
    transient Exception lastException;
    private AlgorithmConstraints constraints;

    strictfp Throwable unusedThrowable(Appendable appendable, ReflectiveOperationException exception, Short value, Collections collections) {
    return null;
  }
}
