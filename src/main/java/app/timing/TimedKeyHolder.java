/*
 * Abstract holder of an expiry instant, parameters and a signing key. Its two concrete methods
 * return null and never read those fields.
 */
package app.timing;

import java.security.AlgorithmParameters;
import java.security.DigestException;
import java.security.Key;
import java.time.Instant;

abstract class TimedKeyHolder {
    public Instant expiresAt;
    private AlgorithmParameters params;
    private Key signingKey;

    public IllegalStateException wrapSecurityFailure(SecurityException e) {
        return null;
    }

    public DigestException digestError() {
        return null;
    }
}
