/*
 * Abstract holder declaring three exception-typed fields and a buildError method that returns
 * null.
 */
package casio.calculator.ui;

import java.nio.BufferOverflowException;
import java.security.Permissions;

abstract class ResultHolder {
    public BufferOverflowException overflow;
    transient IndexOutOfBoundsException indexError;
    transient IllegalAccessException accessError;

    protected IllegalThreadStateException buildError(Permissions permissions) {
        return null;
    }
}
