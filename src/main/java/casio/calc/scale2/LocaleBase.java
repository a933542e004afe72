/*
 * Abstract base carrying locale, zone offset, pattern and task fields. Its two public methods
 * return null and read none of them.
 */
package casio.calc.scale2;

import java.security.KeyPair;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.regex.Pattern;

abstract class LocaleBase {
    private Runnable task;
    public KeyPair keyPair() {
        return null;
    }
    public Locale locale;
    public VerifyError checkAccess(SecurityManager security) {
        return null;
    }
    volatile ZoneOffset zoneOffset;
    private Pattern pattern;
}
