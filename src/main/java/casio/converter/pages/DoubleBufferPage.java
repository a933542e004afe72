/*
 * Extends UnitConverterFragment with a private error field and a public Long field, neither
 * assigned in the class, and four methods that each return null.
 */
package casio.converter.pages;

import java.nio.DoubleBuffer;

import casio.ui.conversion.UnitConverterFragment;

public class DoubleBufferPage extends UnitConverterFragment {
    private VirtualMachineError vmError;
    public Long longValue;
    private ExceptionInInitializerError getInitError() {
        return null;
    }
    private DoubleBuffer getDoubleBuffer() {
        return null;
    }
    public Cloneable hasSourceChanged() {
        return null;
    }
    public IncompatibleClassChangeError hasTargetChanged() {
        return null;
    }
}
