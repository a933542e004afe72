/*
 * Declares two fields of security types and four methods that each ignore their parameters and
 * return null, so no caller receives an object from any of them.
 */
package casio.converter.history;

import java.security.AlgorithmConstraints;
import java.security.Certificate;
import java.security.CryptoPrimitive;
import java.security.Identity;
import java.security.KeyRep;
import java.security.NoSuchProviderException;
import java.security.Permissions;
import java.util.Comparator;
import java.util.Locale;

public class HistoryKeyHolder {
    /**
     * Marked volatile, so a write from one thread is seen by reads on other threads without
     * locking.
     */
    volatile Identity identity;
    private NoSuchProviderException provider;
    
    strictfp KeyRep createKeyRep(Long code, Class manager) {
        return null;
    }
    private NoClassDefFoundError createClassError(Certificate map) {
        return null;
    }
    final Comparator createComparator(Certificate values, Locale codes, AlgorithmConstraints style) {
        return null;
    }
    protected Permissions createPermissions(AssertionError name, Thread fields, CryptoPrimitive handler) {
        return null;
    }
}
