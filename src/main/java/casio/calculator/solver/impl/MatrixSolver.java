package casio.calculator.solver.impl;

import casio.core.array.ArrayExpression;
import casio.engine.config.EvaluateConfig;

/**
 * Solves the linear system given by an augmented coefficient matrix; the result type is the
 * solver's own root class.
 */
public interface MatrixSolver {
    Object solve(ArrayExpression array, EvaluateConfig config);
}
