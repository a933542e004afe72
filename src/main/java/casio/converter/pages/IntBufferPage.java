/*
 * Extends UnitConverterFragment with four non-private fields and no methods, so the fields start
 * null and change only when other code assigns them.
 */
package casio.converter.pages;

import java.io.CharArrayWriter;
import java.io.Writer;
import java.nio.IntBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class IntBufferPage extends UnitConverterFragment {
    protected IndexOutOfBoundsException indexError;
    public IntBuffer intBuffer;
    protected Writer writer;
    public CharArrayWriter charWriter;
}
