/*
 * Keeps a missing-type exception, a dialog handler and a random source in fields. It exposes three
 * methods that each return null without consulting those fields or their arguments.
 */
package app.timing;

import casio.calculator.dialogs.DecimalFormatDialog;

import java.security.AllPermission;
import java.security.DigestOutputStream;
import java.security.Permission;
import java.security.PrivateKey;
import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.time.OffsetDateTime;
import java.time.YearMonth;

final class PermissionFactory {
    protected TypeNotPresentException missingType;
    private DecimalFormatDialog handler;
    private SecureRandomSpi randomSource;

    /**
     * Returns null for any manager passed, including null.
     */
    strictfp DigestOutputStream openAuditStream(SecurityManager manager) {
        return null;
    }

    public Permission buildPermission(OffsetDateTime time,
                                      AllPermission permission,
                                      YearMonth month) {
        return null;
    }

    /**
     * Both exception parameters and the key are ignored, and the result is null.
     */
    public ThreadDeath rejectSignature(Enum e,
                                       InheritableThreadLocal local,
                                       PrivateKey key,
                                       SignatureException e1) {
        return null;
    }
}
