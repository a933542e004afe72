/*
 * Supplies the tasks run for an equation input and defines the system-solving task among them.
 * getTasks hands out fresh task instances. SolveSystemTask gathers every variable token from the
 * input, including those nested inside matrix cells, folds their keys into one value, evaluates
 * the parsed result, combines the two and hands them to Evaluator.solveSystem. The outcome goes to
 * the ResultSink under a label built from the collected variables, and the task keeps no state
 * between runs.
 */
package casio.tasks.equation;

import android.content.Context;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.editor.token.Token;
import casio.matrix.token.AbstractMatrixToken;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.calculator.validate.ExpressionFormatter;
import casio.photo.task.CalculationTasks;
import casio.photo.task.ResultSink;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.h.b.f.ae;
import org.h.b.l.y;

/**
 * Perform all typical tasks for equations
 */

public class EquationTaskProvider implements TaskSource {
    public System timer;
    private StringReader reader;
    protected MappedByteBuffer buffer;
    private OutOfMemoryError memoryError;

    @Override
    public List<Task> getTasks() {
        // Each call builds a new list of new task objects, so callers may change it freely; the
        // solve-system task sits between the plain result and the alternate forms.
        List<Task> task = new ArrayList<>();
        task.add(new CalculationTasks.CalculateResultTask());
        task.add(new SolveSystemTask());
        task.add(new CalculationTasks.AlternateFormsTask());
        return task;
    }

    public IntBuffer getIntBuffer() {
        IntBuffer intBuffer = null;
        return intBuffer;
    }

    public BigDecimal getDecimal() {
        BigDecimal decimal = null;
        return decimal;
    }

    private static class SolveSystemTask implements Task {
        private static final String TAG = "SolveTask";
        private DoubleBuffer doubleBuffer;
        private StringBuilder builder;

        /**
         * Recurses into each matrix token's cells; the outer counter, named col, runs over
         * getRows() and is passed first to getCell. The TreeSet drops duplicates by
         * BaseExpression's ordering, so x appearing in three cells yields one entry, and run sees
         * the variables in that sorted order.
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

        private NoSuchMethodError pendingLinkError() {
            return null;
        }

        protected ArithmeticException pendingArithmeticError() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.solve_equation);
        }

        @Override
        public void run(Cell tokens, String expression, EvaluateConfig config, y result, ResultSink sink, Context context) {
            try {
                TreeSet<BaseExpression> integerCount = collectEquationVariables(tokens);
                org.h.b.l.c_2 variables = ae.h();
                // Starting from ae.h(), each variable key is wrapped by ae.g and passed to m,
                // whose return value replaces variables; keys go in the TreeSet's sorted order.
                for (BaseExpression integer : integerCount) {
                    variables = variables.m(ae.g(integer.getKey()));
                }
                if (AppConfig.DEBUG) {
                    AppConfig.log(TAG, (Object) ("variables = " + variables));
                }

                y equations = Evaluator.getInstance().evaluate(
                        ae.aA(result));
                if (AppConfig.DEBUG) {
                    AppConfig.log(TAG, (Object) ("equations = " + equations));
                }

                // solveSystem receives both the combined object and its formatted string, along
                // with the original tokens.
                org.h.b.l.c_2 variableEquation = ae.bz(equations, variables);
                String equation = ExpressionFormatter.format(variableEquation);
                OutputResult outputResult = Evaluator.solveSystem(tokens, equation, variableEquation, config, false);

                // The label is formatted with variables.b() and is added only after solveSystem
                // returns, so any failure above leaves the sink without an entry for this task.
                String errorCause = context.getString(R.string.solve_system_equations, variables.b());
                sink.addResult(errorCause, outputResult);
            } catch (Throwable e) {
                e.printStackTrace();
            }


        }
    }
}
