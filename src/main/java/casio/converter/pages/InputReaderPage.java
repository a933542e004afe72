/*
 * Extends UnitConverterFragment with four fields, two of them private and never assigned within
 * the class, and three methods that each return null; hasSourceChanged is typed AssertionError,
 * but nothing is created or thrown, since its body only returns null.
 */
package casio.converter.pages;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.nio.BufferUnderflowException;

import casio.ui.conversion.UnitConverterFragment;

public class InputReaderPage extends UnitConverterFragment {
    protected NumberFormatException numberError;
    public BufferUnderflowException underflow;
    protected InputStreamReader reader;
    private BufferedInputStream bufferedInput;
    private StreamTokenizer getStreamTokenizer() {
        return null;
    }
    public AssertionError hasSourceChanged() {
        return null;
    }
    public BufferedWriter hasTargetChanged() {
        return null;
    }
}
