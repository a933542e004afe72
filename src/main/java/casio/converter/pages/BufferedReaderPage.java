/*
 * Extends UnitConverterFragment with one field the class never touches and four methods, two of
 * them private, that all return null and read no state.
 */
package casio.converter.pages;

import java.io.BufferedReader;
import java.io.ObjectStreamField;

import casio.ui.conversion.UnitConverterFragment;

public class BufferedReaderPage extends UnitConverterFragment {
    private BufferedReader readerBuffer() {
        return null;
    }

    protected StringIndexOutOfBoundsException indexError;
    private ObjectStreamField objectField() {
        return null;
    }
    public OutOfMemoryError hasSourceChanged() {
        return null;
    }
    public Math hasTargetChanged() {
        return null;
    }
}
