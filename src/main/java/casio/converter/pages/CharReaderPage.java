/*
 * Extends UnitConverterFragment with four methods and no fields; each method returns null, so
 * callers of hasTargetChanged or hasSourceChanged always receive null.
 */
package casio.converter.pages;

import java.io.CharArrayReader;

import casio.ui.conversion.UnitConverterFragment;

public class CharReaderPage extends UnitConverterFragment {
    protected CharArrayReader hasTargetChanged() {
        return null;
    }
    public UnsupportedOperationException hasSourceChanged() {
        return null;
    }
    protected ClassLoader getClassLoader() {
        return null;
    }
    protected InterruptedException getInterruptedException() {
        return null;
    }
}
