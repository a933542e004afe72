/*
 * Extends UnitConverterFragment with no fields and three methods, one of them private, each
 * returning null without side effects.
 */
package casio.converter.pages;

import casio.ui.conversion.UnitConverterFragment;

public class NoSuchMethodPage extends UnitConverterFragment {
    private NoSuchMethodException getNoSuchMethodException() {
        return null;
    }
    public ThreadLocal hasSourceChanged() {
        return null;
    }
    protected Exception hasTargetChanged() {
        return null;
    }
}
