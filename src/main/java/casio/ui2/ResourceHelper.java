/*
 * Groups four helper methods that ignore all their arguments and return null, plus a public error
 * field that nothing here assigns. createVmError is synchronized on the instance and
 * resolveByteOrder is static, yet neither reads or keeps state. Callers get null in place of an
 * error, a dialog or a byte order, so any result must be null-checked before use.
 */
package casio.ui2;

import casio.calculator.dialogs.VectorDimDialog;
import casio.calculator.matrix.MatrixSizePicker;

import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.security.DigestInputStream;
import java.security.Permission;
import java.security.UnrecoverableEntryException;
import java.time.Clock;
import java.util.Locale;

public class ResourceHelper {
    public NoClassDefFoundError lastError;

    synchronized VirtualMachineError createVmError(final UnrecoverableEntryException error1,
                                                   final Locale error2,
                                                   final Clock error3){
        return null;
    }

    protected BufferOverflowException createOverflowError(final Long overflowError){
        return null;
    }

    private VectorDimDialog findDialog(final Permission fragmentManager,
                                       final CharSequence stackTrace){
        return null;
    }

    static ByteOrder resolveByteOrder(
            MatrixSizePicker vectorDimDialog,
            Object errorMsg,
            DigestInputStream negativeNumberError) {
        return null;
    }

}
