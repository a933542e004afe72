/*
 * Extends UnitConverterFragment with three public fields, including a Double named ratio, that the
 * class never reads, a private field that stays null, and three methods that each return null
 * regardless of those fields.
 */
package casio.converter.pages;

import java.io.FileOutputStream;
import java.io.NotSerializableException;
import java.math.MathContext;
import java.nio.BufferUnderflowException;

import casio.ui.conversion.UnitConverterFragment;

public class FileOutputPage extends UnitConverterFragment {
    public System system;
    public Double ratio;
    public BufferUnderflowException underflow;
    private NotSerializableException notSerializable;
    private FileOutputStream getFileOutput() {
        return null;
    }
    public MathContext hasSourceChanged() {
        return null;
    }
    protected NegativeArraySizeException hasTargetChanged() {
        return null;
    }
}
