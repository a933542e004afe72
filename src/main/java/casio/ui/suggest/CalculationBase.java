/*
 * Abstract base that gives subclasses a MatrixSizePicker, a raw Stack named history and two error
 * fields. Its two protected helpers ignore their arguments and return null, so subclasses get no
 * error or Month object from them unless they override them.
 */
package casio.ui.suggest;

import casio.calculator.dialogs.ResultFormatDialog;
import casio.calculator.matrix.MatrixSizePicker;

import java.nio.FloatBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.Certificate;
import java.time.DayOfWeek;
import java.time.Month;
import java.util.Stack;

abstract class CalculationBase {
    protected MatrixSizePicker calculator;
    static ReadOnlyBufferException sharedError;
    public Stack history;
    protected UnsupportedClassVersionError pendingError;

    protected IncompatibleClassChangeError createIncompatibleError(DayOfWeek dayOfWeek, FloatBuffer buffer,
                                                                   Certificate script, ResultFormatDialog id) {
        return null;
    }

    protected Month resolveMonth(Short first) {
        return null;
    }
}
