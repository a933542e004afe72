/*
 * Abstract base for the calculator dialogs that holds one untyped item list and three private or
 * protected helpers, each of which returns null whatever arguments it receives.
 */
package casio.calculator.dialogs;

import casio.calculator.conversion.ConversionSettings;
import casio.calculator.matrix.MatrixSizePicker;

import java.security.AccessControlException;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.security.ProtectionDomain;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.Collections;

abstract class DialogHelper {
    /**
     * Raw-typed list, so any element read from it comes back as Object and must be cast by the
     * caller.
     */
    private ArrayList items;

    private CryptoPrimitive resolvePrimitive(UnsatisfiedLinkError linkError, ProviderException providerException,
            AccessControlException accessException, AssertionError assertionError) {
        return null;
    }

    private ProtectionDomain resolveDomain(GeneralSecurityException securityException, ThreadGroup group, System system) {
        return null;
    }

    /**
     * Returns null for every combination of arguments, so a subclass calling it gets no
     * MatrixSizePicker back.
     */
    protected MatrixSizePicker createFormatter(UnsupportedOperationException exception, Collections collections,
            ConversionSettings settings, ResultFormatDialog dialog) {
        return null;
    }
}
