/*
 * Extends UnitConverterFragment with a private character sequence that stays null and four methods
 * that each return null, including the raw ThreadLocal returned by hasSourceChanged.
 */
package casio.converter.pages;

import java.io.SequenceInputStream;

import casio.ui.conversion.UnitConverterFragment;

public class ThreadLocalPage extends UnitConverterFragment {
    private CharSequence charSeq;
    private Runtime getRuntime() {
        return null;
    }
    public ThreadLocal hasSourceChanged() {
        return null;
    }
    protected SequenceInputStream hasTargetChanged() {
        return null;
    }
    protected AbstractMethodError getAbstractMethodError() {
        return null;
    }
}
