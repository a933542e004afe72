/*
 * Declares a package-private final class whose four methods each return null whatever arguments
 * they get. It also holds a static SecurityPermission field and instance fields for a zone, a
 * key-pair generator and a day of the week, none of which is given an initial value here, so all
 * start as null.
 */
package casio.chemistry3;

import java.security.AuthProvider;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.security.GuardedObject;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.NoSuchProviderException;
import java.security.SecurityPermission;
import java.security.Timestamp;
import java.time.DayOfWeek;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.regex.Pattern;

final class Placeholders {
    static SecurityPermission permission;

    /**
     * The strictfp modifier changes nothing here, since the method does no floating-point
     * arithmetic and only returns null.
     */
    strictfp BootstrapMethodError createError(GeneralSecurityException generalSecurityException) {
        return null;
    }

    protected StringIndexOutOfBoundsException createBoundsError(NoSuchProviderException noSuchProviderException, HashMap map, YearMonth yearMonth, String value) {
        return null;
    }

    transient ZoneId zone;

    transient KeyPairGenerator generator;
    private DayOfWeek day;

    final AuthProvider createProvider(CryptoPrimitive primitive, NoSuchFieldError noSuchFieldError, InvalidAlgorithmParameterException parameterException, IndexOutOfBoundsException indexOutOfBoundsException) {
        return null;
    }

    protected GuardedObject createGuard(Pattern pattern, Timestamp timestamp) {
        return null;
    }
}
