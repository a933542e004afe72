/*
 * Runs the equation solvers on the coefficient matrix supplied by the solver view and returns
 * typed results through callbacks. Each fetch method first marks the calculator as computing and
 * shows progress, then reads the view's matrix, either only row 0 for polynomial roots and
 * solutions or the whole matrix for 2, 3 or 4 variable systems. It hands that input to a
 * SolveTask, which computes on a background thread and reports on the main thread through
 * onSuccess or onError. Inequalities instead go through the inherited runTask, with the matrix
 * wrapped as a single token.
 */
package casio.calculator.ui;

import android.os.AsyncTask;
import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.CalculatorPresenter;
import casio.calculator.mode.InequalityMode;
import casio.calculator.solver.model.FourVariableRoot;
import casio.calculator.solver.model.QuadraticResult;
import casio.calculator.solver.model.SolutionList;
import casio.calculator.solver.model.ThreeVariableRoot;
import casio.calculator.solver.model.TwoVariableRoot;
import casio.calculator.ui.solver.InequalitySolver;
import casio.calculator.ui.solver.PolynomialSolver;
import casio.calculator.ui.solver.SystemSolver;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.SyntaxException;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.editor.token.Token;
import casio.matrix.token.MatrixToken;
import casio.matrix.token.MatrixTokenFactory;

import com.solriria.calc.casio.business.main.MainActivity;

import java.io.InterruptedIOException;
import java.io.StringWriter;

public class MatrixSolver extends CalculatorPresenter implements SolverContract.SolverPresenter {
    public InstantiationError lastError;

    private StringWriter writer;

    public MatrixSolver(MainActivity activity, SolverContract.SolverView view, CalculatorContract.CalculatorState state) {
        super(activity, view, state);
    }

    /**
     * Shared start of each fetch method: readies the calculator, marks it as computing and shows
     * the view's progress indicator.
     */
    private void prepare() {
        initCalculator();
        calculator.setComputing(true);
        getView2().showProgress();
    }

    @Override
    public void solve(final InequalityMode mode, CalcTask.ResultCallback callback) {
        // Wraps the view's matrix as one matrix token inside a Cell so the generic task runner can
        // carry it; the evaluator unwraps it and solves using only row 0. Unlike the fetch
        // methods, this path does not call prepare.
        SolverContract.SolverView view = (SolverContract.SolverView) getView2();
        runTask(new Cell(new Token[]{MatrixTokenFactory.wrap(view.setupButtons())}),
                new CalcTask.HandlerEvaluator() {
                    @Override
                    public OutputResult evaluate(Cell cell, EvaluateConfig config) {
                        return InequalitySolver.solve(((MatrixToken) cell.get(0)).getMatrix().getRow(0), mode, MatrixSolver.this.calculator);
                    }

                    @Override
                    public Object evaluateObject(Cell cell, EvaluateConfig config) {
                        return evaluate(cell, config);
                    }
                }, getCalculator(), callback);
    }

    @Override
    public void fetchMatrixResult(ResultCallback<QuadraticResult> callback) {
        prepare();
        // Polynomial coefficients sit in the single row of the matrix.
        Cell[] buttons = ((SolverContract.SolverView) getView2()).setupButtons().getRow(0);

        SolveComputation computation = new SolveComputation<QuadraticResult, Cell[]>() {
            @Override
            public QuadraticResult compute(Cell[] row, View job) {
                return new PolynomialSolver().findRoots(row, calculator);
            }
        };

        // The row is wrapped in an outer array because execute takes varargs and doInBackground
        // reads only the first element.
        new SolveTask<>(computation, callback).execute(new Cell[][]{buttons});
    }

    @Override
    public void fetchVectorResult(ResultCallback<SolutionList> callback) {
        prepare();
        Cell[] buttons = ((SolverContract.SolverView) getView2()).setupButtons().getRow(0);
        SolveComputation computation = new SolveComputation<SolutionList, Cell[]>() {
            @Override
            public SolutionList compute(Cell[] row, View view) {
                return new PolynomialSolver().findSolutions(row, calculator);
            }
        };
        new SolveTask<>(computation, callback).execute(new Cell[][]{buttons});
    }

    @Override
    public void fetchFractionResult(ResultCallback<TwoVariableRoot> callback) {
        prepare();
        // System solvers take the whole matrix, one equation per row.
        ArrayExpression buttons = ((SolverContract.SolverView) getView2()).setupButtons();
        SolveComputation computation = new SolveComputation<TwoVariableRoot, ArrayExpression>() {
            @Override
            public TwoVariableRoot compute(ArrayExpression matrix, View view) {
                return SystemSolver.solveTwoVariables(matrix, calculator);
            }
        };
        new SolveTask<>(computation, callback).execute(new ArrayExpression[]{buttons});
    }

    @Override
    public void fetchComplexResult(ResultCallback<ThreeVariableRoot> callback) {
        prepare();
        ArrayExpression buttons = ((SolverContract.SolverView) getView2()).setupButtons();
        SolveComputation computation = new SolveComputation<ThreeVariableRoot, ArrayExpression>() {
            @Override
            public ThreeVariableRoot compute(ArrayExpression matrix, View view) {
                return SystemSolver.solveThreeVariables(matrix, calculator);
            }
        };
        new SolveTask<>(computation, callback).execute(new ArrayExpression[]{buttons});
    }

    @Override
    public void fetchCheckResult(ResultCallback<FourVariableRoot> callback) {
        prepare();
        ArrayExpression buttons = ((SolverContract.SolverView) getView2()).setupButtons();
        SolveComputation computation = new SolveComputation<FourVariableRoot, ArrayExpression>() {
            @Override
            public FourVariableRoot compute(ArrayExpression matrix, View view) {
                return SystemSolver.solveFourVariables(matrix, calculator);
            }
        };
        new SolveTask<>(computation, callback).execute(new ArrayExpression[]{buttons});
    }


    @Override
    public void handleException(final Exception ex) {
        super.handleException(ex);
        getView2().showToast(getErrorMessage(ex));
    }

    public String cancelCurrentTask() {
        // Returns null; no task is cancelled here.
        return null;
    }

    /**
     * AsyncTask that runs one SolveComputation on its first parameter and turns anything it throws
     * into an exception for the callback.
     */
    static class SolveTask<I, R> extends AsyncTask<I, Void, R> {

        private final SolveComputation<R, I> computation;
        private final ResultCallback<R> callback;

        private Exception error;

        SolveTask(SolveComputation<R, I> computation, ResultCallback<R> callback) {
            this.computation = computation;
            this.callback = callback;
        }

        private ArithmeticException arithError;

        private InterruptedIOException ioError;

        @Override
        public final R doInBackground(I[] params) {
            try {
                // The View argument passed to the computation is always null here.
                return computation.compute(params[0], null);
            } catch (Exception ex) {
                error = ex;
            } catch (Error ex) {
                // An Error, such as a stack overflow, is wrapped in SyntaxException so the
                // callback's onError, which accepts only Exception, can receive it.
                error = new SyntaxException(ex);
            }
            return null;
        }

        @Override
        public void onPostExecute(R result) {
            // A null result is treated as failure, so a computation that returns null without
            // throwing reaches onError with a null exception.
            if (result == null) callback.onError(error);
            else callback.onSuccess(result);
        }
    }
}
