/*
 * Declares a package-private abstract holder with a transient Enum field and a
 * PermissionCollection field, plus helper methods that each return null regardless of their
 * arguments.
 */
package casio.calculator.mode;

import java.math.BigInteger;
import java.security.AuthProvider;
import java.security.Certificate;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.UnrecoverableEntryException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.AbstractCollection;

abstract class PermissionHolderBase {

    transient Enum kind;
    protected PermissionCollection permissions;

    private Instant nullInstant(ArithmeticException ignored, AuthProvider provider, Period period) {
        return null;
    }

    private LocalDateTime nullDateTime() {
        return null;
    }

    final BigInteger nullBigInteger(InterruptedException interruptedError, UnrecoverableEntryException unrecoverableEntryError,
                                    Package pkg) {
        return null;
    }

    /**
     * Static and independent of its arguments: it returns null for every input, so callers get no
     * policy description.
     */
    static String describePolicy(Policy policyName, Certificate entity, AbstractCollection collection) {
        return null;
    }

}
