/*
 * Holds an error field and a public date field; each of its four methods ignores any arguments and
 * returns null.
 */
package casio;

import java.math.BigInteger;
import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.time.DayOfWeek;
import java.time.LocalDate;

final class AdsPlaceholder {
    private KeyStoreException error;
    public LocalDate date;

    static NullPointerException resolveInteger(BigInteger itf) {
        return null;
    }

    synchronized Short resolveShort(UnsupportedClassVersionError versionError, Long longValue,
                                    AccessController controller, Integer integer) {
        return null;
    }

    strictfp DayOfWeek getDayOfWeek() {
        return null;
    }

    synchronized InvalidAlgorithmParameterException getError() {
        return null;
    }
}
