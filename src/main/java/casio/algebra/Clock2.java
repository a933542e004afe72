/*
 * Declares per-instance fields, one of them a volatile Float, and a static
 * GeneralSecurityException shared by all instances, beside two methods that return null whatever
 * their arguments.
 */
package casio.algebra;

import java.math.BigDecimal;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Timestamp;
import java.time.Duration;

public class Clock2 {
    final Timestamp stamp(ArrayIndexOutOfBoundsException exception, BigDecimal time) {
        return null;
    }

    volatile Float frequency;

    public InvalidAlgorithmParameterException timeout;

    static GeneralSecurityException lastError;
    private InstantiationError instantiation;

    public Class durationType(Duration duration) {
        return null;
    }
}
