/*
 * Supplies the tasks for a single-equation input and defines SolveEquationTask, which
 * PolynomialTaskProvider also lists. The task collects every variable token, including those in
 * matrix cells. For each one it builds an equation by appending "= 0" when the input has no equals
 * sign, solves it with EquationSolver and sends the equation and its solution to the ResultSink.
 * Variables are processed one at a time, so each successful solve adds its own entry.
 */
package casio.tasks.equation;

import android.content.Context;

import casio.calculator.ui.solver.EquationSolver;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.result.FailedResult;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.editor.token.Token;
import casio.matrix.token.AbstractMatrixToken;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.tokens.TokenFactory;
import casio.operator.OperatorFactory;
import casio.calculator.validate.ExpressionUtils;
import casio.photo.task.CalculationTasks;
import casio.photo.task.ResultSink;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import com.solriria.calc.casio.business.R;

import java.io.BufferedInputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.h.b.l.y;

/**
 * Perform all typical tasks for equations
 */

public class SolverTaskProvider implements TaskSource {

    public SolverTaskProvider() {
    }

    @Override
    public List<Task> getTasks() {
        // A new list per call: the solving task first, then alternate forms.
        List<Task> tasks = new ArrayList<>();
        tasks.add(new SolveEquationTask());
        tasks.add(new CalculationTasks.AlternateFormsTask());
        return tasks;
    }

    public ObjectInputStream getObjectStream() {
        return null;
    }

    protected BufferedInputStream getBufferedStream() {
        return null;
    }

    public static class SolveEquationTask implements Task {
        public InstantiationError error;
        protected BigInteger value;
        private InvalidMarkException pendingException;
        private Process process;

        /**
         * Same walk as in EquationTaskProvider: matrix cells are searched recursively and the
         * TreeSet removes duplicates, giving run a sorted set.
         */
        private TreeSet<BaseExpression> collectEquationVariables(Cell tokens) {
            TreeSet<BaseExpression> variables = new TreeSet<>();
            for (Token token : tokens) {
                if (token instanceof AbstractMatrixToken) { //is matrix
                    ArrayExpression arg1 = ((AbstractMatrixToken) token).getMatrix();
                    for (int col = 0; col < arg1.getRows(); col++) {
                        for (int row = 0; row < arg1.getCols(); row++) {
                            Cell cell = arg1.getCell(col, row);
                            variables.addAll(collectEquationVariables(cell));
                        }
                    }
                } else {
                    if (token instanceof BaseExpression) {
                        BaseExpression expression = (BaseExpression) token;
                        if (BuiltinFunctions.isVariable(expression)) {
                            variables.add(expression);
                        }
                    }
                }
            }
            return variables;
        }

        private void solveFor(Cell tokens, BaseExpression variable,
                              EvaluateConfig config,
                              ResultSink sink, Context context) {
            try {
                // The "= 0" is appended to the object returned by copy(), not to tokens, which run
                // passes again for the next variable.
                Cell shallowCopy = tokens.copy();
                // Example: x^2-4 with no equals sign becomes x^2-4=0 before solving; input already
                // containing "=" is solved as entered.
                if (!ExpressionUtils.hasEquals(shallowCopy)) {
                    shallowCopy.add(OperatorFactory.createEqual());
                    shallowCopy.add(TokenFactory.digitZero());
                }
                EquationSolver solver = new EquationSolver();
                OutputResult result = solver.solve(shallowCopy, variable, config, false);
                // A failed solve returns silently, so that variable gets no entry and no error
                // reaches the sink.
                if (result instanceof FailedResult && ((FailedResult) result).isFailed()) {
                    return;
                }
                String errorCode = context.getString(R.string.solve_equation_for,
                        variable.getKey());
                // The completed equation is shown as the input beside the solution.
                PairResult controller = new PairResult(shallowCopy);
                sink.addResultWithInput(errorCode, controller, result);
            } catch (ClassCastException e) {
                throw e;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }

        @Override
        public void run(Cell tokens, String expression, EvaluateConfig config, y result, ResultSink sink, Context context) {
            // The expression and result arguments are not used; one solve is attempted per
            // collected variable, in sorted order.
            TreeSet<BaseExpression> variables = collectEquationVariables(tokens);
            for (BaseExpression variable : variables) {
                solveFor(tokens, variable, config, sink, context);
            }
        }
    }
}
