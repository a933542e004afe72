/*
 * Extends UnitConverterFragment with two fields and two methods; both methods return null and
 * neither reads the fields.
 */
package casio.converter.pages;

import java.io.OutputStream;

import casio.ui.conversion.UnitConverterFragment;

public class OutputStreamPage extends UnitConverterFragment {
    public Math math;
    protected AssertionError assertion;
    private StringBuffer hasTargetChanged() {
        return null;
    }
    protected OutputStream hasSourceChanged() {
        return null;
    }
}
