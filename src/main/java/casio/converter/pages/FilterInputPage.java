/*
 * Extends UnitConverterFragment with two fields and no methods, so only other classes can give the
 * fields a value.
 */
package casio.converter.pages;

import java.io.FilterInputStream;

import casio.ui.conversion.UnitConverterFragment;

public class FilterInputPage extends UnitConverterFragment {
    public IllegalMonitorStateException monitorError;
    protected FilterInputStream filterInput;
}
