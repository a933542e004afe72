/*
 * Abstract base holding a Security field and a Policy field, with a private, a static and a
 * protected helper that each return null whatever they are given; only the protected one can be
 * overridden.
 */
package casio.view;

import java.nio.ByteOrder;
import java.security.Policy;
import java.security.Security;
import java.time.YearMonth;
import java.util.ArrayDeque;

abstract class SecurityBase {

    protected Security security;

    private Policy policy;

    private SecurityException resolveException(NoSuchMethodException e, ByteOrder order, YearMonth ym, Cloneable c) {
        return null;
    }

    static Security resolveSecurity(UnsupportedClassVersionError e, Throwable t, ArrayDeque arrayDeque) {
        return null;
    }

    protected ArithmeticException resolveArithmetic(AssertionError e) {
        return null;
    }
}
