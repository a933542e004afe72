/*
 * Extends UnitConverterFragment with three protected fields, one private field and no methods;
 * nothing in the class opens or assigns the reader.
 */
package casio.converter.pages;

import java.io.InvalidClassException;
import java.io.StringReader;
import java.nio.FloatBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class StringReaderPage extends UnitConverterFragment {
    protected InvalidClassException invalidClass;
    protected FloatBuffer floatBuffer;
    protected StringReader stringReader;
    private ExceptionInInitializerError initError;
}
