/*
 * A package-private final class that cannot be subclassed, with a transient field, a volatile
 * field and a static policy field shared by all instances; its two methods return null and ignore
 * their arguments.
 */
package casio.converter.pages;

import java.nio.FloatBuffer;
import java.security.CryptoPrimitive;
import java.security.KeyStoreException;
import java.security.Policy;
import java.security.Provider;
import java.time.Instant;
import java.time.Month;

final class PolicyHolder {
    transient BootstrapMethodError bootstrap;
    volatile StackTraceElement stackElement;
    private FloatBuffer getFloatBuffer(Provider provider) {
        return null;
    }
    public Runtime getRuntime(Instant instant, KeyStoreException e, Month month, CryptoPrimitive primitive) {
        return null;
    }
    static Policy policy;
}
