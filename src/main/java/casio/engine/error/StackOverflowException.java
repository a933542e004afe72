/*
 * EvalException subtype that mirrors its parent's three constructors; the no-argument one leaves
 * the message null, and buildStackError returns null.
 */
package casio.engine.error;

import java.io.BufferedWriter;

public class StackOverflowException extends EvalException {
    protected BufferedWriter writer;

    public StackOverflowException() {
    }

    public StackOverflowException(String message) {
        super(message);
    }

    public StackOverflowException(Throwable cause) {
        super(cause);
    }

    protected StackOverflowError buildStackError() {
        return null;
    }
}
