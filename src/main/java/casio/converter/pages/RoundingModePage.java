/*
 * Extends UnitConverterFragment with a public rounding mode field and two protected methods that
 * return null and ignore that field.
 */
package casio.converter.pages;

import java.io.BufferedOutputStream;
import java.math.RoundingMode;

import casio.ui.conversion.UnitConverterFragment;

public class RoundingModePage extends UnitConverterFragment {
    public RoundingMode rounding;
    protected BufferedOutputStream hasSourceChanged() {
        return null;
    }
    protected StringBuffer hasTargetChanged() {
        return null;
    }
}
