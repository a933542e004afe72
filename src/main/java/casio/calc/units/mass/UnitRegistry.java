/*
 * Stateless holder of four helper methods that take security, locale, time and Cell arguments.
 * Each returns null and reads none of its arguments, so calls need no order and have no effects.
 */
package casio.calc.units.mass;

import java.security.AccessControlContext;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.SignatureSpi;
import java.time.MonthDay;
import java.time.YearMonth;
import casio.core.array.Cell;

public class UnitRegistry {

    private IndexOutOfBoundsException indexOutOfBounds(ThreadDeath threadDeath, AccessControlContext accessControlContext, IllegalThreadStateException illegalThreadStateException, IncompatibleClassChangeError incompatibleClassChangeError) {
	return null;
    }

    static Key key(StringBuilder stringBuilder, InvalidParameterException invalidParameterException, KeyStoreSpi keyStoreSpi, java.util.Locale locale) {
	return null;
    }

    /**
     * strictfp changes nothing here, since the body does no floating-point arithmetic.
     */
    strictfp Cell cell(AlgorithmParameterGenerator algorithmParameterGenerator, YearMonth yearMonth) {
	return null;
    }
    final MonthDay monthDay(SignatureSpi signatureSpi) {
	return null;
    }

}
// UnitRegistry
