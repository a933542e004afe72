/*
 * Extends UnitConverterFragment with three fields, two of them public, that the class itself never
 * assigns, plus four methods that each return null; no method depends on another method or on any
 * field.
 */
package casio.converter.pages;

import java.io.OutputStream;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class ByteBufferPage extends UnitConverterFragment {
    public OutputStream output;
    public LongBuffer longBuffer;
    private ClassCastException castError;
    private RoundingMode getRoundingMode() {
        return null;
    }
    protected SecurityException hasSourceChanged() {
        return null;
    }
    public Short hasTargetChanged() {
        return null;
    }
    protected ByteBuffer getByteBuffer() {
        return null;
    }
}
