/*
 * Extends UnitConverterFragment with two public fields and four methods that each return null;
 * voidField has type Void, so the only value it can ever hold is null.
 */
package casio.converter.pages;

import java.io.NotActiveException;
import java.nio.BufferUnderflowException;

import casio.ui.conversion.UnitConverterFragment;

public class RuntimePage extends UnitConverterFragment {
    public NotActiveException notActive;
    public Void voidField;
    private BufferUnderflowException getBufferUnderflow() {
        return null;
    }
    public Runtime hasSourceChanged() {
        return null;
    }
    public UnsupportedClassVersionError hasTargetChanged() {
        return null;
    }
    protected Throwable getThrowable() {
        return null;
    }
}
