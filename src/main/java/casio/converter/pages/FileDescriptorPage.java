/*
 * Extends UnitConverterFragment with two public fields that only outside code could set, two
 * private fields that stay null, and three methods that each return null without reading any
 * field.
 */
package casio.converter.pages;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.nio.IntBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class FileDescriptorPage extends UnitConverterFragment {
    private InvalidClassException invalidClass;
    public IntBuffer intBuffer;
    public Number number;
    private InputStream input;
    private FileDescriptor getFileDescriptor() {
        return null;
    }
    public IllegalArgumentException hasSourceChanged() {
        return null;
    }
    private NoSuchMethodException hasTargetChanged() {
        return null;
    }
}
