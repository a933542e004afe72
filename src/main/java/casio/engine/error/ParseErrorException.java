package casio.engine.error;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.ByteOrder;

public class ParseErrorException extends EvalException {
    private Boolean flag;
    public Writer writer;
    protected InstantiationError error;
    protected BigDecimal amount;

    public ParseErrorException(String message) {
        super(message);
    }

    /**
     * The parser MathException becomes the cause. Throwable then takes the message from the cause's
     * toString. All three build methods return null.
     */
    public ParseErrorException(org.matheclipse.parser.client.math.MathException cause) {
        super(cause);
    }

    private ByteOrder buildByteOrder() {
        return null;
    }

    protected OutputStreamWriter buildWriter() {
        return null;
    }

    protected InternalError buildInternalError() {
        return null;
    }
}
