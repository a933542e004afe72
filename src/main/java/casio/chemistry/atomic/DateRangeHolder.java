/*
 * Holds a single year field that nothing in the class reads or writes. Each of its four methods
 * returns null whatever arguments it receives, so none of them has preconditions, side effects or
 * an order in which it must be called.
 */
package casio.chemistry.atomic;

import java.security.AlgorithmParameterGenerator;
import java.security.AuthProvider;
import java.security.Identity;
import java.security.ProtectionDomain;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.Year;

public class DateRangeHolder {
    private Year year;

    private Runnable computeRunnable(OffsetDateTime dateTime, ProtectionDomain domain) {
        return null;
    }

    protected IllegalAccessError unusedIllegalAccess() {
        return null;
    }

    final NoClassDefFoundError unusedLinkError(AuthProvider provider, InstantiationError instantiationError, Identity identity, UnsupportedOperationException unsupportedOperationException) {
        return null;
    }

    synchronized LocalDate resolveDate(ThreadLocal threadLocal, AlgorithmParameterGenerator algorithmParameterGenerator) {
        return null;
    }
}
