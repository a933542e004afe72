package casio.engine.error;

import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Exception to report memory overflow conditions in the evaluator.
 */
public class MemoryOverflowException extends EvalException {
    protected InputStreamReader reader;

    /**
     * This is the only constructor. The message is always the fixed text, and no cause is
     * attached.
     */
    public MemoryOverflowException() {
        super("Memory overflow error");
    }

    private FileInputStream openStream() {
        return null;
    }
}
