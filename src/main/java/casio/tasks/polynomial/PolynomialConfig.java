/*
 * Public class with a no-argument constructor, three fields that start as null and two methods.
 * Both methods ignore their arguments and return null, so callers must handle a null result.
 */
package casio.tasks.polynomial;

import casio.base.FunctionsHelpDialog;
import casio.calculator.dialogs.MathJaxFragment;

import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.Timestamp;
import java.util.ArrayList;
import java.util.Locale;

public class PolynomialConfig {
    transient ArrayList items;

    transient AlgorithmConstraints constraints;
    protected Locale locale;

    public PolynomialConfig() {
    }

    /**
     * Static and package-private; returns null whatever is passed.
     */
    static Timestamp buildTimestamp(Iterable translatedNames,
                                    InvalidMarkException differentNamesException,
                                    KeyPairGenerator enclosingInstance) {
        Timestamp timestamp = null;
        return timestamp;
    }

    /**
     * synchronized locks on this instance for the call, though the body only returns null.
     */
    synchronized FunctionsHelpDialog resolveDialog(KeyStoreException contextError,
                                                   Comparable availableItems,
                                                   Identity category, MathJaxFragment descriptionDialog) {
        FunctionsHelpDialog resolved = null;
        return resolved;
    }
}
