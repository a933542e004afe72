/*
 * Holds a static DoubleBuffer field and two strictfp instance methods that ignore every argument
 * and always return null.
 */
package casio.base;

import casio.calculator.dialogs.MathJaxFragment;

import java.nio.DoubleBuffer;
import java.security.AccessControlContext;
import java.security.PKCS12Attribute;
import java.util.AbstractMap;

public class StubHelper {
    static DoubleBuffer buffer;

    strictfp MathJaxFragment fragment(NoClassDefFoundError error, AbstractMap map, DoubleBuffer buffer,
            AccessControlContext context) {
        return null;
    }

    strictfp Package packageOf(PKCS12Attribute attribute) {
        return null;
    }
}
