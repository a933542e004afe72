/*
 * Abstract base with a public DecimalFormatDialog reference and a volatile InterruptedException
 * field, neither assigned here, plus four methods that each return null, so any result is usable
 * only where a subclass overrides the method.
 */
package casio.calculator.keyboard;

import java.nio.FloatBuffer;
import java.security.KeyRep;
import java.security.KeyStore;
import java.security.PrivilegedAction;
import java.util.AbstractMap;
import java.util.regex.Matcher;

import casio.calculator.dialogs.DecimalFormatDialog;
import casio.calculator.dialogs.MathJaxFragment;

abstract class KeyboardBase {
    public DecimalFormatDialog dialogHelper;
    volatile InterruptedException interruptError;

    strictfp FloatBuffer createBuffer(PrivilegedAction action, KeyStore keyStore, Matcher matcher) {
        return null;
    }

    synchronized Number findNumber(KeyRep keyRep, NegativeArraySizeException error) {
        return null;
    }

    strictfp AbstractMap createMap() {
        return null;
    }

    protected MathJaxFragment createFragment() {
        return null;
    }
}
