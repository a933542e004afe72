/*
 * Groups two private builder methods that ignore their arguments and only return null, plus a
 * public BigInteger field that nothing here reads or writes.
 */
package casio.common;

import java.math.BigInteger;
import java.security.AccessController;
import java.security.CodeSource;
import java.security.GeneralSecurityException;
import java.security.GuardedObject;
import java.time.Month;

public class SecurityStubs {

    private ReflectiveOperationException buildSecurityError(GeneralSecurityException securityError, GuardedObject object, InstantiationError error, AccessController controller) {
        return null;
    }

    public BigInteger value;

    private UnknownError buildMonthSource(CodeSource source, Month month) {
        return null;
    }
}
