package casio.calculator.menu;

import casio.calculator.CalculatorContract.BasePresenter;
import casio.core.array.Cell;
import casio.operators.NumberBase;
import casio.engine.calc.task.CalcTask.ResultCallback;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.FloatBuffer;

/**
 * Holder of the evaluation contract for number base calculations.
 */
public class CalcBase {

    /**
     * These protected accessors always return null here; a subclass gets a value only by
     * overriding them.
     */
    protected FloatBuffer getFloatBuffer() {
        return null;
    }

    protected Buffer getBuffer() {
        return null;
    }

    /**
     * Returns null, not a zero BigDecimal, so callers must handle null.
     */
    protected BigDecimal getDecimal() {
        return null;
    }

    protected AbstractMethodError getMethodError() {
        return null;
    }

    /**
     * Evaluation contract for number base calculations.
     */
    public interface Evaluator extends BasePresenter {

        /**
         * Evaluates the given cell for the supplied number bases.
         *
         * @param tokens cell containing input tokens
         * @param a source number base
         * @param b target number base
         */
        Cell evaluate(Cell tokens, NumberBase a, NumberBase b);

        /**
         * Evaluates the given cell and delivers the result to the callback.
         *
         * @param tokens  input expression
         * @param a source number base
         * @param b target number base
         * @param callback callback for result delivery
         */
        void evaluateAsync(Cell tokens, NumberBase a, NumberBase b, ResultCallback callback);
    }

}
