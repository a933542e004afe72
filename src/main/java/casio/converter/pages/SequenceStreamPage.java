/*
 * Extends UnitConverterFragment with two private fields and no methods, so both fields stay null.
 */
package casio.converter.pages;

import java.io.SequenceInputStream;

import casio.ui.conversion.UnitConverterFragment;

public class SequenceStreamPage extends UnitConverterFragment {
    private SequenceInputStream sequenceStream;
    private NumberFormatException formatError;
}
