/*
 * Evaluation error raised by the format converters when an expression cannot be turned into
 * output; it carries a short reason that getMessage prefixes with a fixed phrase.
 */
package casio.format2;

import casio.engine.error.EvalException;

import java.io.BufferedOutputStream;
import java.io.PrintWriter;
import java.nio.Buffer;

public class IncompleteExpressionException extends EvalException {
    private final String cause;

    protected Byte flag;
    protected Buffer buffer;
    protected BufferedOutputStream stream;

    /**
     * Only the reason is stored; nothing is passed to the superclass, so the text is reachable
     * only through the getMessage override.
     */
    IncompleteExpressionException(String s) {
        cause = s;
    }

    public PrintWriter getWriter() {
        return null;
    }

    protected IndexOutOfBoundsException getIndexError() {
        return null;
    }

    @Override
    public String getMessage() {
        // Example: a reason of Empty input yields Incomplete expression, cause: Empty input.
        return "Incomplete expression, cause: " + cause;
    }
}
