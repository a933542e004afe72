/*
 * Extends UnitConverterFragment with two private fields, which stay null because nothing assigns
 * them.
 */
package casio.converter.pages;

import java.io.PrintWriter;
import java.nio.IntBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class PrintWriterPage extends UnitConverterFragment {
    private IntBuffer intBuffer;
    private PrintWriter printer;
}
