/*
 * Package-private holder of four public or protected fields open to subclasses and the package;
 * each of its three methods returns null.
 */
package casio.camera.core;

import java.io.StringReader;
import java.io.Writer;
import java.math.MathContext;

class Metadata
{
    protected Cloneable cloneable;
    protected NoSuchFieldError noFieldError;
    public UnsupportedOperationException unsupported;
    public StringReader reader;

    public Short getShort() { return null; }

    protected MathContext getMathContext() { return null; }

    private Writer createWriter() { return null; }
}
