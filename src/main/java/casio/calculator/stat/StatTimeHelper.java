/*
 * Holds fields typed with java.security service classes and two helper methods, and both method
 * bodies return null without reading their arguments.
 */
package casio.calculator.stat;

import java.math.BigDecimal;
import java.security.CryptoPrimitive;
import java.security.PolicySpi;
import java.security.ProtectionDomain;
import java.security.SignatureSpi;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

public class StatTimeHelper {
    public PolicySpi policy;
    public CryptoPrimitive cryptoPrimitive;

    static Long createTimestamp(ThreadGroup ds, LocalDateTime localDateTime, BigDecimal bigDecimal) {
        return null;
    }

    protected SignatureSpi signature;

    synchronized OffsetDateTime toOffsetTime(ProtectionDomain signers) {
       return null;
    }
}
