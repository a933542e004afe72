/*
 * Extends UnitConverterFragment with four fields and no methods; the class itself assigns none of
 * them.
 */
package casio.converter.pages;

import java.io.FileReader;
import java.nio.LongBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class FileReaderPage extends UnitConverterFragment {
    public Double doubleValue;
    private LongBuffer longBuffer;
    private FileReader fileReader;
    protected ThreadLocal threadLocal;
}
