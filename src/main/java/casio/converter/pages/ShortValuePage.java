/*
 * Extends UnitConverterFragment with one private Short field that always stays null.
 */
package casio.converter.pages;

import casio.ui.conversion.UnitConverterFragment;

public class ShortValuePage extends UnitConverterFragment {
    private Short shortValue;
}
