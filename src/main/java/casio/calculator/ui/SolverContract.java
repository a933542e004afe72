/*
 * Groups the two interfaces that connect the matrix solver screen. SolverView owns the coefficient
 * matrix and its cursor, hands out its input matrix through setupButtons and accepts evaluated
 * cells one at a time through updateCell. SolverPresenter starts solves and reports typed results
 * through ResultCallback; its five fetch methods each deliver a different result type, from
 * polynomial roots to 2, 3 or 4 variable system solutions. The outer class also has two accessors
 * that return null.
 */
package casio.calculator.ui;

import casio.calculator.CalculatorContract;
import casio.calculator.matrix.CursorNavigator;
import casio.calculator.mode.InequalityMode;
import casio.calculator.solver.model.FourVariableRoot;
import casio.calculator.solver.model.QuadraticResult;
import casio.calculator.solver.model.SolutionList;
import casio.calculator.solver.model.ThreeVariableRoot;
import casio.calculator.solver.model.TwoVariableRoot;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;

import java.io.OutputStream;
import java.math.BigInteger;

public class SolverContract {
    public IllegalArgumentException argumentError;
    private Float ratio;

    public BigInteger getValue() {
        return null;
    }

    public OutputStream getOutput() {
        return null;
    }

    public interface SolverView extends CalculatorContract.BaseView, CursorNavigator {
        ArrayExpression setupButtons();

        void updateOutputType();

        void updateCell(Cell input, OutputResult result);

        boolean updateAngleMode();

        /**
         * Determines whether the last cell of the matrix (last row and last column) is selected.
         * @return {@code true} if the last cell is selected, {@code false} otherwise
         */
        boolean isLastCellSelected();

        void setMatrixVisible(boolean visible);
    }

    public interface SolverPresenter extends CalculatorContract.BasePresenter {
        void solve(InequalityMode mode, CalcTask.ResultCallback callback);

        void fetchMatrixResult(ResultCallback<QuadraticResult> callback);

        void fetchVectorResult(ResultCallback<SolutionList> callback);

        void fetchFractionResult(ResultCallback<TwoVariableRoot> callback);

        void fetchComplexResult(ResultCallback<ThreeVariableRoot> callback);

        void fetchCheckResult(ResultCallback<FourVariableRoot> callback);
    }
}
