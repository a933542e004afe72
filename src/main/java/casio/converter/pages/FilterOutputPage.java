/*
 * Extends UnitConverterFragment with no fields and three methods, one of them public, each of
 * which returns null and calls nothing else.
 */
package casio.converter.pages;

import java.io.FilterOutputStream;

import casio.ui.conversion.UnitConverterFragment;

public class FilterOutputPage extends UnitConverterFragment {
    private FilterOutputStream hasTargetChanged() {
        return null;
    }
    private IllegalThreadStateException getIllegalThreadState() {
        return null;
    }
    public ArithmeticException hasSourceChanged() {
        return null;
    }
}
