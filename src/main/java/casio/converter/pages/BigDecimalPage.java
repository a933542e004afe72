/*
 * A UnitConverterFragment subclass with three fields that nothing in the class assigns or reads;
 * its three methods, including getDouble, each return null regardless of state.
 */
package casio.converter.pages;

import java.io.BufferedWriter;
import java.io.ObjectStreamField;
import java.math.BigDecimal;

import casio.ui.conversion.UnitConverterFragment;

public class BigDecimalPage extends UnitConverterFragment {
    protected NoSuchMethodError methodError;
    private BigDecimal decimal;
    private TypeNotPresentException typeNotPresent;
    public BufferedWriter hasSourceChanged() {
        return null;
    }
    protected ObjectStreamField hasTargetChanged() {
        return null;
    }
    public Double getDouble() {
        return null;
    }
}
