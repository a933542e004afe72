/*
 * EvalException subtype with the same three constructors as its parent; the no-argument one leaves
 * the message null. Nothing here sets its three fields, and buildAccessError, buildMemoryError and
 * validate each return null.
 */
package casio.engine.error;

import java.io.InputStreamReader;
import java.nio.BufferUnderflowException;

public class SyntaxException extends EvalException {
    private BufferUnderflowException underflow;
    private ArrayStoreException storeError;
    protected InputStreamReader reader;

    public SyntaxException() {
    }

    public SyntaxException(String message) {
        super(message);
    }

    public SyntaxException(Throwable cause) {
        super(cause);
    }

    private IllegalAccessException buildAccessError() {
        return null;
    }

    protected OutOfMemoryError buildMemoryError() {
        return null;
    }

    public Boolean validate() {
        return null;
    }
}
