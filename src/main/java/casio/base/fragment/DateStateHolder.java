/*
 * Holds a transient cached number, which Java serialization skips, and two methods that return
 * null for any input.
 */
package casio.base.fragment;

import casio.calculator.matrix.MatrixSizePicker;

import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.time.LocalDateTime;

public class DateStateHolder {
    transient Number cachedValue;

    private IntBuffer createBuffer() {
        return null;
    }

    synchronized MatrixSizePicker computeResult(InvalidMarkException mark, LocalDateTime time) {
        return null;
    }
}
