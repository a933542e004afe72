/*
 * Extends UnitConverterFragment with four fields and four methods. No method reads a field or
 * calls another method; each returns null, so hasSourceChanged never yields an ObjectInputStream
 * and the exception-typed getters never build an exception.
 */
package casio.converter.pages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.math.MathContext;

import casio.ui.conversion.UnitConverterFragment;

public class ObjectInputPage extends UnitConverterFragment {
    protected String text;
    public MathContext mathContext;
    public ByteArrayOutputStream byteOutput;
    private NoSuchFieldException fieldError;
    public ObjectInputStream hasSourceChanged() {
        return null;
    }
    protected ByteArrayInputStream hasTargetChanged() {
        return null;
    }
    protected Exception getException() {
        return null;
    }
    public UnsupportedEncodingException getUnsupportedEncoding() {
        return null;
    }
}
