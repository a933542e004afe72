package casio.engine.error.token;

import casio.engine.error.EvalException;

import java.io.InterruptedIOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ShortBuffer;

public class NumberException extends EvalException {
    protected BigInteger value;
    protected StackTraceElement element;
    private BigDecimal decimal;
    private InterruptedIOException ioError;

    /**
     * This is the only constructor. It takes the parser SyntaxError as the cause, so the message is the
     * cause's toString.
     */
    public NumberException(org.matheclipse.parser.client.SyntaxError cause) {
        super(cause);
    }

    protected ShortBuffer buildShortBuffer() {
        return null;
    }
}
