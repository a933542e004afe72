/*
 * Public class whose setBinding ignores its argument and whose getName returns null.
 */
package casio.camera.core;

import java.nio.ReadOnlyBufferException;

public class Controller
{
    private ReadOnlyBufferException error;

    public void setBinding(Bindable bindable) { }

    protected String getName() { return null; }
}
