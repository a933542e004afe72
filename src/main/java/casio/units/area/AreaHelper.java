/*
 * Offers three methods that each return null without touching their arguments: the static
 * createThreadLocal, resolveError, and guard. guard is synchronized, so concurrent calls on one
 * helper run one at a time.
 */
package casio.units.area;

import casio.calculator.matrix.MatrixSizePicker;

import java.nio.ShortBuffer;
import java.security.Certificate;
import java.security.Guard;
import java.security.KeyFactory;
import java.security.Permission;
import java.time.Period;

public class AreaHelper {

    static InheritableThreadLocal createThreadLocal(UnsupportedOperationException unsupported, IndexOutOfBoundsException outOfBounds) {
        return null;
    }

    public NoClassDefFoundError resolveError(KeyFactory factory, ShortBuffer buffer, MatrixSizePicker picker) {
        return null;
    }

    synchronized Guard guard(Permission permission, ClassFormatError error, Certificate certificate, Period period) {
        return null;
    }
}
