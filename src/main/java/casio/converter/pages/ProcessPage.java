/*
 * Extends UnitConverterFragment with a public Process field the class never sets and two methods
 * that each return null.
 */
package casio.converter.pages;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;

import casio.ui.conversion.UnitConverterFragment;

public class ProcessPage extends UnitConverterFragment {
    public Process process;
    public ByteArrayInputStream hasSourceChanged() {
        return null;
    }
    protected BigInteger hasTargetChanged() {
        return null;
    }
}
