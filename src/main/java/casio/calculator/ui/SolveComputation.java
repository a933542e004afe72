package casio.calculator.ui;

import android.view.View;

/**
 * One solver run of MatrixSolver, done off the main thread on the input read from the view.
 *
 * @param <R> the solver's result
 * @param <I> the input: a row of coefficients or the whole matrix
 */
public interface SolveComputation<R, I> {
    R compute(I input, View job);
}
