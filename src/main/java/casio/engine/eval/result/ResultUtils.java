package casio.engine.eval.result;

import casio.core.array.Cell;
import casio.tokens.NumberToken;

public class ResultUtils {

    private ResultUtils() {
    }

    /**
     * True for a result that is one number.
     */
    public static boolean isSingle(Cell result) {
        return result.size() == 1 && result.get(0) instanceof NumberToken;
    }
}
