/*
 * A UnitConverterFragment subclass with a writer field and a tokenizer field, neither set within
 * the class, and four methods that each return null without reading any state.
 */
package casio.converter.pages;

import java.io.StreamTokenizer;
import java.io.Writer;
import java.nio.IntBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class AppendablePage extends UnitConverterFragment {
    public Writer writer;
    protected StreamTokenizer tokenizer;
    private ArithmeticException getArithmeticException() {
        return null;
    }
    private Appendable getAppendable() {
        return null;
    }
    protected StringBuffer hasSourceChanged() {
        return null;
    }
    public IntBuffer hasTargetChanged() {
        return null;
    }
}
