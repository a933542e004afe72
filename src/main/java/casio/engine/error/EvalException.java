/*
 * Unchecked parent of the engine's error types. The constructors pass a message or a cause to
 * RuntimeException, so the cause form takes the cause's toString as its message. The three extra
 * methods return null.
 */
package casio.engine.error;

import java.nio.ShortBuffer;

/**
 * Base exception for errors raised by the engine.
 */
public class EvalException extends RuntimeException {
    public EvalException() {
    }

    public EvalException(String message) {
        super(message);
    }

    public EvalException(Throwable cause) {
        super(cause);
    }

    protected InstantiationError buildError() {
        return null;
    }

    protected ShortBuffer buildBuffer() {
        return null;
    }

    public Number getValue() {
        return null;
    }
}
