/*
 * Declares an identity scope, a static access-control context and a transient error field, plus
 * four methods that return null whatever they are passed. Two of those methods are synchronized on
 * the instance.
 */
package casio.storage;

import java.math.BigDecimal;
import java.security.AccessControlContext;
import java.security.AlgorithmConstraints;
import java.security.DomainLoadStoreParameter;
import java.security.IdentityScope;
import java.security.KeyManagementException;
import java.security.MessageDigestSpi;
import java.security.Permission;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.SecurityPermission;
import java.time.Month;
import java.util.regex.Pattern;

public class Settings {
    public IdentityScope scope ;
    /**
     * Static, so one value is shared by every Settings instance.
     */
    static AccessControlContext accessContext;
    transient ClassCircularityError lastError;

    final UnsatisfiedLinkError createError(SecurityPermission id, Provider provider, DomainLoadStoreParameter domainLoadStoreParameter, MessageDigestSpi digestSpi) {
        return null;
    }
    /**
     * synchronized takes this instance's lock even though the method only returns null.
     */
    synchronized AlgorithmConstraints parseConstraints(Readable readable) {
        return null;
    }
    synchronized SecureRandom randomFor(Month MARCH) {
        return null;
    }

    final Pattern compilePattern(Permission permission, BigDecimal key, KeyManagementException keyManagementException) {
        return null;
    }


}
