/*
 * Extends UnitConverterFragment with a protected field and four methods, two of them private, that
 * each return null; none of them creates or throws the error types it declares.
 */
package casio.converter.pages;

import casio.ui.conversion.UnitConverterFragment;

public class ThreadDeathPage extends UnitConverterFragment {
    protected InternalError internal;
    private Math getMath() {
        return null;
    }
    protected ThreadDeath hasSourceChanged() {
        return null;
    }
    public IllegalAccessError hasTargetChanged() {
        return null;
    }
    private LinkageError getLinkageError() {
        return null;
    }
}
