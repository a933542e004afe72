/*
 * Two package-level methods here return null whatever arguments they get; the final class also
 * holds a private RuntimePermission field.
 */
package casio.algebra;

import java.security.DigestException;
import java.time.YearMonth;
import java.util.Collections;

final class Calendar {
    private RuntimePermission permission;

    strictfp Collections monthCollection(YearMonth month,
                                         ClassCircularityError circularityError) {
        return null;
    }

    final NoClassDefFoundError digestError(DigestException exception) {
        return null;
    }
}
