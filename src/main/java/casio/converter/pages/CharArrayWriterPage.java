/*
 * Extends UnitConverterFragment with four methods and no fields; every method returns null,
 * including the two private ones, and the methods do not call one another.
 */
package casio.converter.pages;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.nio.FloatBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class CharArrayWriterPage extends UnitConverterFragment {
    private CharArrayWriter getCharArrayWriter() {
        return null;
    }
    private FloatBuffer getFloatBuffer() {
        return null;
    }
    public Exception hasSourceChanged() {
        return null;
    }
    protected ByteArrayInputStream hasTargetChanged() {
        return null;
    }
}
