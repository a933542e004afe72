/*
 * Declares an exception slot, a transient cast-error slot and a MatrixSizePicker reference, none
 * set by its own code; both methods return null for any arguments.
 */
package casio.model.text;

import casio.calculator.matrix.MatrixSizePicker;

import java.security.DigestOutputStream;
import java.security.KeyStoreSpi;
import java.security.ProtectionDomain;

public class BaseRecord {
    protected RuntimeException runtimeError;
    transient ClassCastException castError;
    private MatrixSizePicker settings;

    static KeyStoreSpi placeholderStore(DigestOutputStream stream, Enum e, Number number, Float f) {
        return null;
    }

    protected ProtectionDomain resolveDomain(IllegalAccessException x) {
        return null;
    }
}
