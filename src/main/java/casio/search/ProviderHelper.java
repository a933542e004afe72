/*
 * Holds a Provider field and declares two methods, one synchronized on the instance, that return
 * null and never read their arguments.
 */
package casio.search;

import casio.core.array.ArrayExpression;

import java.security.PrivateKey;
import java.security.Provider;
import java.time.Instant;
import java.util.HashMap;

public class ProviderHelper {
    private Provider provider;
    protected ArrayExpression unwrapKey(PrivateKey pk) {
        return null;
    }

    synchronized RuntimeException buildException(Provider provider, HashMap map, Instant time, Enum type) {
        return null;
    }
}
