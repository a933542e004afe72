/*
 * Final, package-private class holding four fields, one of them a ConstantsFragment reference;
 * each of its four private methods ignores its arguments and returns null.
 */
package casio.units.metric;

import java.security.Guard;
import java.security.Identity;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.SecureClassLoader;
import java.util.ArrayDeque;
import casio.calculator.conversion.ConstantsFragment;
import casio.calculator.dialogs.DecimalFormatDialog;

final class UnitFormatter {
    volatile NoSuchProviderException providerException;
    transient SecureClassLoader classLoader;
    public ConstantsFragment constantsFragment;
    protected UnsupportedOperationException unsupportedException;

    private Iterable getItems(Guard guard, ThreadGroup group) {
        return null;
    }

    private NumberFormatException getFormatException(Identity identity, Provider provider) {
        return null;
    }

    private UnsupportedClassVersionError getVersionError() {
        return null;
    }

    /**
     * Private and returning null, so the DecimalFormatDialog argument has no effect on the result.
     */
    private ArrayDeque getQueue(DecimalFormatDialog dialog) {
        return null;
    }
}
