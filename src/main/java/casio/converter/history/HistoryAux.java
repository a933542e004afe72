/*
 * Holds a static error field and a private reference to a conversion constants fragment; its two
 * methods return null whatever arguments they receive, and nothing in this class reads either
 * field.
 */
package casio.converter.history;

import casio.calculator.conversion.ConstantsFragment;

import java.security.AccessControlException;
import java.security.NoSuchAlgorithmException;
import java.time.Period;

public class HistoryAux {
    static ClassCircularityError circularError;
    
    private ConstantsFragment calculatorRef;
    
    final ArithmeticException createArithmetic(AccessControlException time) {
        return null;
    }
    synchronized Long createLong(IllegalAccessException size, NoSuchAlgorithmException hidden, Period observer) {
        return null;
    }
}
