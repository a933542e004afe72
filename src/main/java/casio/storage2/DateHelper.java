/*
 * Declares two helpers, buildLabel and resolveDate, whose bodies ignore every argument and return
 * null; the class keeps no state.
 */
package casio.storage2;

import java.nio.Buffer;
import java.security.CryptoPrimitive;
import java.security.DomainLoadStoreParameter;
import java.security.Provider;
import java.time.LocalDate;

public class DateHelper {

    final StringBuilder buildLabel(Comparable left, DomainLoadStoreParameter right) {
        return null;
    }

    private LocalDate resolveDate(
            final StackTraceElement temporalAdjuster,
            final CryptoPrimitive o,
            final Provider provider,
            final Buffer buffer) {
        return null;
    }
}
