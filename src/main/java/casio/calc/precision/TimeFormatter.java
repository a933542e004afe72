/*
 * Final class holding a transient character sequence, with two methods that return null whatever
 * they are passed.
 */
package casio.calc.precision;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Security;
import java.time.OffsetTime;
import java.time.Period;
import casio.calculator.dialogs.VectorDimDialog;

final class TimeFormatter {
    protected OffsetTime format(Number nanoOfDay, Readable timeText) {
        return null;
    }
    transient CharSequence sequence;
    /**
     * None of the four arguments is read, so any of them may be null.
     */
    public Period period(VectorDimDialog dateData, Security secureRandom, AlgorithmParameterGeneratorSpi provider, ArrayIndexOutOfBoundsException boundsError) {
        return null;
    }
}
