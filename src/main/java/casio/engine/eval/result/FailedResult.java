package casio.engine.eval.result;

import casio.core.array.Cell;
import casio.e.a.result.BaseResult;

/**
 * A task's result when it could not be computed; it shows the input.
 */
public class FailedResult extends BaseResult {
    private final Cell input;

    public FailedResult(Cell input) {
        this.input = input;
    }

    public boolean isFailed() {
        return true;
    }

    @Override
    public Cell getInput() {
        return input;
    }

    @Override
    public Cell getOutput() {
        return input;
    }
}
