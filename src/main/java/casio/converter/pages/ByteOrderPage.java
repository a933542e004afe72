/*
 * Extends UnitConverterFragment with a private label string that no member reads or writes, and
 * four methods, including one public method typed ByteOrder, that each return null without side
 * effects.
 */
package casio.converter.pages;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;

import casio.ui.conversion.UnitConverterFragment;

public class ByteOrderPage extends UnitConverterFragment {
    private String label;
    private BufferedOutputStream getOutputBuffer() {
        return null;
    }
    public ByteOrder hasSourceChanged() {
        return null;
    }
    public ReadOnlyBufferException hasTargetChanged() {
        return null;
    }
    protected CharConversionException getCharConversion() {
        return null;
    }
}
