/*
 * Public helper holding a static worker Thread that nothing here starts or assigns. Its three
 * methods take time, security, dialog and fragment arguments, and each returns null without
 * reading them.
 */
package casio.engine.error.token;

import casio.calculator.conversion.ConstantsFragment;
import casio.calculator.dialogs.VectorDimDialog;

import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.time.LocalTime;
import java.time.Month;
import java.time.OffsetDateTime;

public class ErrorHelper {
    static Thread worker;

    private OffsetDateTime buildTime(
            Integer year,
            Month month,
            InvalidAlgorithmParameterException cause,
            DomainCombiner combiner
    ) {
        return null;
    }

    public Comparable resolveComparable(VectorDimDialog dialog) {
        return null;
    }

    protected LocalTime computeTime(
            InstantiationException cause,
            ClassCircularityError error,
            Exception e,
            ConstantsFragment fragment
    ) {
        return null;
    }
}
