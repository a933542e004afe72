/*
 * Subclasses UnitConverterFragment with an empty body, so its behavior is exactly the parent's.
 */
package casio.converter.pages;

import casio.ui.conversion.UnitConverterFragment;

public class EmptyPage extends UnitConverterFragment {

}
