package casio.engine.eval;

import casio.algebra.rules.Evaluator;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.engine.config.EvaluateConfig;

/**
 * The main calculator's evaluation: the cell on the display, evaluated under the user's config.
 */
public class MathEvaluator {

    private MathEvaluator() {
    }

    public static OutputResult create(Cell input, EvaluateConfig config) {
        return Evaluator.evaluate(input, config);
    }
}
