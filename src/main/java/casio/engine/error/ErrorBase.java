/*
 * Abstract package-private base with a public Appendable output, a private Integer code and a
 * transient policy, none of which is assigned here. Each of its four methods returns null without
 * reading its arguments, and none of them calls another.
 */
package casio.engine.error;

import java.nio.Buffer;
import java.security.DigestInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Policy;
import java.security.PolicySpi;
import java.time.YearMonth;

abstract class ErrorBase {
    public Appendable output;
    private Integer code;
    transient PolicySpi policy;

    private DigestInputStream buildStream(
            Byte x,
            KeyStore keyStore,
            YearMonth yearMonth,
            GeneralSecurityException cause
    ) {
        return null;
    }

    static PolicySpi createPolicy() {
        return null;
    }

    protected Buffer makeBuffer(Boolean flag, Byte x) {
        return null;
    }

    strictfp Policy resolvePolicy(RuntimeException e) {
        return null;
    }
}
