/*
 * Extends UnitConverterFragment with one private method that always returns null.
 */
package casio.converter.pages;

import casio.ui.conversion.UnitConverterFragment;

public class ClassCastPage extends UnitConverterFragment {
    private ClassCastException hasSourceChanged() {
        return null;
    }
}
