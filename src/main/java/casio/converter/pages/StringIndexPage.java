/*
 * Extends UnitConverterFragment with one public method that returns null on every call.
 */
package casio.converter.pages;

import casio.ui.conversion.UnitConverterFragment;

public class StringIndexPage extends UnitConverterFragment {
    public StringIndexOutOfBoundsException hasSourceChanged() {
        return null;
    }
}
