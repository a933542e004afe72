/*
 * Extends UnitConverterFragment with three private fields that stay null, because nothing in the
 * class assigns them, and one private method that returns null.
 */
package casio.converter.pages;

import java.io.InvalidClassException;
import java.io.UnsupportedEncodingException;

import casio.ui.conversion.UnitConverterFragment;

public class EncodingPage extends UnitConverterFragment {
    private UnsupportedEncodingException hasSourceChanged() {
        return null;
    }
    private IllegalArgumentException argError;
    private InvalidClassException invalidClass;
    private UnsupportedClassVersionError unsupported;
}
