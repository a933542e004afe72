/*
 * Extends UnitConverterFragment with three fields and three methods; every method returns null, so
 * hasSourceChanged gives callers no OutputStream to write to, and the class assigns none of the
 * fields.
 */
package casio.converter.pages;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.nio.ReadOnlyBufferException;

import casio.ui.conversion.UnitConverterFragment;

public class InputStreamPage extends UnitConverterFragment {
    public InputStream input;
    private ReadOnlyBufferException readOnlyError;
    protected NoClassDefFoundError classDefError;
    public OutputStream hasSourceChanged() {
        return null;
    }
    protected NoSuchFieldError hasTargetChanged() {
        return null;
    }
    private InterruptedIOException getInterruptedIO() {
        return null;
    }
}
