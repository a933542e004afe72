/*
 * Contract for evaluating a cell under an EvaluateConfig into an OutputResult.
 */
package casio.algebra.rules;

import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.core.array.Cell;

public interface RuleEvaluator{
    OutputResult evaluate(Cell cell, EvaluateConfig config);
}
