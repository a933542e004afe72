package casio.engine.eval.error;

import casio.engine.error.EvalException;

/**
 * A value that does not exist, such as a division by zero; shown as a math error.
 */
public class MathException extends EvalException {
    public MathException(String message) {
        super(message);
    }
}
