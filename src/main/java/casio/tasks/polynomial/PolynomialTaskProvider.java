/*
 * Supplies the tasks run for a polynomial input: plain result, alternate forms, equation solving,
 * discriminant, derivatives, integral and extrema. collectVariableTokens evaluates the variables
 * of the parsed result through Evaluator.getInstance() and falls back to items taken from the raw
 * tokens. findVariableToken reduces this to a single variable. The derivative task uses every
 * variable found, while the integral and discriminant use only the one chosen, each reporting to
 * the ResultSink with a localized label.
 */
package casio.tasks.polynomial;

import android.content.Context;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.expr.support.ElementEvaluator;
import casio.editor.token.Token;
import casio.editor.token.TokenFactory;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.FunctionFactory;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.operator.OperatorFactory;
import casio.photo.task.CalculationTasks;
import casio.photo.task.ResultSink;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;
import casio.tasks.equation.SolverTaskProvider;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.List;

import org.h.b.f.ae;
import org.h.b.l.ax;
import org.h.b.l.y;

/**
 * Perform all typical tasks for polynomials
 */

public class PolynomialTaskProvider implements TaskSource {
    private static final String TAG = "PolynomialCalculator";

    private static BaseExpression findVariableToken(Cell tokens, y result) {
        org.h.b.l.c_2 variables = (org.h.b.l.c_2)
                Evaluator.getInstance().evaluate(ae.Variables.a(new y[]{result}));

        if (variables.i(ae.g(""))) {
            return BuiltinFunctions.varX();
        }
        if (variables.i(ae.g(""))) {
            return BuiltinFunctions.varY();
        }
        if (variables.i(ae.g(""))) {
            return BuiltinFunctions.varZ();
        }
        if (variables.i(ae.g(""))) {
            return BuiltinFunctions.variable("");
        }

        // collectVariableTokens repeats the same evaluation; its first entry is returned, or null
        // when it finds nothing, and each caller then returns without adding a result.
        List<BaseExpression> variableTokens = collectVariableTokens(tokens, result);
        if (variableTokens.isEmpty()) {
            return null;
        }
        return variableTokens.get(0);
    }

    private static List<BaseExpression> collectVariableTokens(Cell tokens,
                                                              y result) {
        List<BaseExpression> variableTokens = new ArrayList<>();
        org.h.b.l.c_2 variables = (org.h.b.l.c_2) Evaluator.getInstance().evaluate(
                ae.Variables.a(new y[]{result}));
        // The loop counts i from 1 up to and including variables.b(), passing i to a(i); only
        // entries whose cK() is true are cast to ax and turned into variable tokens by passing
        // ah() to BuiltinFunctions.variable.
        if (variables.b() >= 1) {
            for (int i = 1; i <= variables.b(); i++) {
                y variable = variables.a(i);
                if (variable.cK()) {
                    variableTokens.add(BuiltinFunctions
                            .variable(((ax) variable).ah()));
                }
            }
        }

        // When evaluation gives no usable entry, the items CalculationTasks.collectItems finds in
        // the raw tokens are used instead.
        if (variableTokens.isEmpty()) {
            variableTokens.addAll(CalculationTasks.collectItems(tokens));
        }

        if (AppConfig.DEBUG) {
            AppConfig.log(TAG, (Object) ("variableTokens = " + variableTokens));
        }
        return variableTokens;
    }

    @Override
    public List<Task> getTasks() {
        // Each call builds new task objects; the solver task is the public one from
        // SolverTaskProvider, so polynomial input also gets one solve per variable.
        List<Task> tasks = new ArrayList<>();
        tasks.add(new CalculationTasks.CalculateResultTask());
        tasks.add(new CalculationTasks.AlternateFormsTask());
        tasks.add(new SolverTaskProvider.SolveEquationTask());
        tasks.add(new DiscriminantTask());
        tasks.add(new DerivativeTask());
        tasks.add(new IntegralTask());
        tasks.add(new ExtremaTask());
        return tasks;
    }

    private class ExtremaTask implements Task {

        @Override
        public String getTitle(Context context) {
            return "FindingExtremaTask";
        }

        @Override
        public void run(Cell tokens, String expression, EvaluateConfig config, y result, ResultSink sink, Context context) {

        }
    }


    public static class IntegralTask implements Task {

        public IntegralTask() {
        }

        @Override
        public String getTitle(Context context) {
            return "IntegralTask";
        }

        private void integrate(Cell tokens, BaseExpression variable,
                               EvaluateConfig config,
                               ResultSink sink, Context context) {
            // Inserting at index 0 and then 1 puts the bracket first and the function opener
            // second, ahead of the user's tokens; the separator, variable and closing token
            // follow, so the cell reads bracket, opener, tokens, separator, variable, closer.
            Cell integrate = new Cell(tokens);
            integrate.add(0, BracketTokens.openBracket());
            integrate.add(1, FunctionFactory.openFunction());
            integrate.add(TokenFactory.createParsedTermSeparator());
            integrate.add(variable);
            integrate.add(FunctionFactory.closeFunction());
            try {
                // The expanded form with "=" appended is only the displayed input; the value comes
                // from evaluating the unexpanded integrate cell.
                Cell integratedExpression = ElementEvaluator.expand(integrate);
                integratedExpression.add(OperatorFactory.createEqual());
                PairResult controller = new PairResult(integratedExpression);
                OutputResult result = Evaluator.evaluateWith(integrate, config);
                String errorCause = context.getString(R.string.indefinite_integral_for, variable.getKey());
                sink.addResultWithInput(errorCause, controller, result);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run(Cell tokens, String expression, EvaluateConfig config,
                        y result, ResultSink sink, Context context) {
            try {
                BaseExpression integralVariable =
                        findVariableToken(tokens, result);
                if (integralVariable == null) {
                    return;
                }
                integrate(tokens, integralVariable, config, sink, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class DerivativeTask implements Task {

        @Override
        public String getTitle(Context context) {
            return "DerivativeTask"; //internal id
        }

        @Override
        public void run(Cell tokens, String expression, EvaluateConfig config,
                        y result, ResultSink sink, Context context) {
            try {
                // Unlike IntegralTask, one partial derivative is built for every variable found,
                // each added to the sink as it completes.
                List<BaseExpression> variables = collectVariableTokens(tokens, result);
                for (BaseExpression variable : variables) {
                    Cell deriveCell = new Cell();
                    deriveCell.add(BracketTokens.openDerivativeBracket());

                    deriveCell.add(FunctionFactory.openFunction());
                    deriveCell.addAll(tokens);
                    deriveCell.add(TokenFactory.createParsedTermSeparator());
                    deriveCell.add(BuiltinFunctions.variable(variable.getKey()));
                    deriveCell.add(FunctionFactory.closeFunction());

                    Cell derive = ElementEvaluator.expand(deriveCell);
                    derive.add(OperatorFactory.createEqual());
                    PairResult pretty = new PairResult(derive);
                    // As with the integral, the expanded cell plus "=" is the displayed input and
                    // the unexpanded deriveCell is what gets evaluated.
                    OutputResult solvedResult = Evaluator.evaluateWith(deriveCell, config);
                    String errorMessage = context.getString(R.string.partial_derivative_for, variable.getKey());
                    sink.addResultWithInput(errorMessage, pretty, solvedResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calculate the discriminant of the polynomial
     */
    private static class DiscriminantTask implements Task {

        @Override
        public String getTitle(Context context) {
            return "CalculatingDiscriminantTask"; //internal id
        }

        @Override
        public void run(Cell tokens, String expression, EvaluateConfig config, y result, ResultSink sink, Context context) {
            try {
                // The variable only decides whether to run and labels the message; it is not
                // passed to the evaluation.
                BaseExpression variable = findVariableToken(tokens, result);
                if (variable == null) {
                    return;
                }
                // Passes the bracket token that BracketTokens.wrap builds from
                // ae.Discriminant.ah(), and an empty array of extra tokens.
                OutputResult evaluatePrint = CalculationTasks.evaluate(tokens, expression,
                        config, BracketTokens.wrap(ae.Discriminant.ah()), new Token[]{});
                String message = context.getString(R.string.polynomial_discriminant_with_respect_to,
                        variable.getKey());
                sink.addResult(message, evaluatePrint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
