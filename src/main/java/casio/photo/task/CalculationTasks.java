/*
 * Builds calculation tasks that turn one expression into titled results pushed into a ResultSink.
 * The static evaluate wraps the expression's tokens and its label text in a call of a given
 * function and hands both to Evaluator. The nested Task classes each call evaluate, or Evaluator
 * directly, and report to the sink. Some ask the sink to drop duplicates. collectItems separately
 * gathers the builtin expression tokens of a cell, searching into matrix cells.
 */
package casio.photo.task;

import android.content.Context;

import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PolarResult;
import casio.e.a.result.ResultFormatter;
import casio.calculator.validate.ExpressionFormatter;
import casio.editor.token.Token;
import casio.editor.token.TokenFactory;
import casio.engine.token.bracket.FunctionFactory;
import casio.engine.token.function.BitOperator;
import casio.engine.token.bracket.BracketTokens;
import casio.matrix.token.AbstractMatrixToken;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import org.h.b.f.ae;
import org.h.b.l.y;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InvalidClassException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.MappedByteBuffer;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Class with common calculation tasks.
 */
public class CalculationTasks {

    /**
     * Shorthand for the overload below with no extra parameters, so the call built is just
     * operator(label).
     */
    public static OutputResult evaluate(Cell cell, String label, EvaluateConfig config,
                                        BitOperator operator) {
        return evaluate(cell, label, config, operator, null);
    }

    /**
     * Wraps the expression in a call of the given function and evaluates it.
     *
     * @param cell     expression tokens
     * @param label    expression text
     * @param config   config
     * @param operator function token
     * @param params   function parameters (optional)
     * @return calculated result
     */
    public static OutputResult evaluate(Cell cell, String label, EvaluateConfig config,
                                        BitOperator operator, Token[] params) {
        // From here on the inserts and appends act on the object copy() returns, not on the
        // argument reference.
        cell = cell.copy();
        StringBuilder sb = new StringBuilder(label);
        // Prepends the function's name token and an opening token, and mirrors this in the label.
        // For example, label "x^2" with display text "Factor" becomes "Factor(x^2".
        cell.insertEach(0, new Token[]{BracketTokens.wrap(operator.getDisplayText()),
                FunctionFactory.create()});
        sb.insert(0, operator.getDisplayText() + "(");

        // Each extra parameter is preceded by a term separator in the tokens and by a comma in the
        // label. The label side formats that single token through ExpressionFormatter. With one
        // parameter p the label ends "Factor(x^2,p".
        if (params != null) {
            for (Token param : params) {
                cell.append(TokenFactory.createTermSeparator());
                cell.append(param);
                sb.append(",");
                sb.append(ExpressionFormatter.format(new Cell(new Token[]{param}), config));
            }
        }

        // Closes the call after any parameters, matching the ")" appended to the label. Tokens and
        // text stay balanced the same way, for example "Factor(x^2,p)".
        cell.add(FunctionFactory.createClose());
        sb.append(")");
        // The built label goes in as the expression text alongside the tokens.
        return Evaluator.evaluate(cell, sb.toString(), config, false);
    }

    /**
     * Collects the expression tokens accepted by {@link BuiltinFunctions}, including those inside matrices.
     */
    public static Set<BaseExpression> collectItems(Cell cell) {
        // TreeSet sorts the items and drops any whose compareTo reports equal, so repeated
        // builtins appear once. An empty cell gives an empty set.
        TreeSet<BaseExpression> result = new TreeSet<>();
        for (Token token : cell) {
            // Matrix tokens are searched cell by cell through recursion, so matrices nested inside
            // matrix cells are searched too.
            if (token instanceof AbstractMatrixToken) {
                ArrayExpression matrix = ((AbstractMatrixToken) token).getMatrix();
                for (int row = 0; row < matrix.getRows(); row++) {
                    for (int col = 0; col < matrix.getCols(); col++) {
                        result.addAll(collectItems(matrix.getCell(row, col)));
                    }
                }
            } else if (token instanceof BaseExpression) {
                // Only tokens that are BaseExpression and pass isBuiltin are kept; any other token
                // is skipped.
                if (BuiltinFunctions.isBuiltin(((BaseExpression) token))) {
                    result.add(((BaseExpression) token));
                }
            }
        }
        return result;
    }

    private IllegalThreadStateException getFallback() {
        return null;
    }

    public MappedByteBuffer getBuffer() {
        return null;
    }

    protected String describe() {
        return null;
    }

    /**
     * Reports every alternative formatted form of the evaluated value except polar ones, with
     * duplicates dropped.
     */
    public static class AlternateNumberFormsTask implements Task {
        protected RoundingMode roundingMode;

        protected FileInputStream openInput() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return "AlternateNumberFormsTask";
        }

        @Override
        public void run(Cell cell, String text, EvaluateConfig config, y parsedExpr,
                        ResultSink sink, Context context) {
            // Evaluates the cell directly; text and parsedExpr play no part. Any Throwable is
            // printed and swallowed. Forms added before the failure stay in the sink, and the rest
            // are lost.
            try {
                //calculate the result
                OutputResult result = Evaluator.evaluate(cell, config);

                //calculate alternative forms
                ResultFormatter formatter = new ResultFormatter();
                List<OutputResult> list = formatter.createResults(result, config);
                for (OutputResult outputResult : list) {
                    if (outputResult instanceof PolarResult) {
                        //skip polar forms
                        continue;
                    }
                    // No input is attached and duplicate checking is on, so a form rendering the
                    // same as one already in the sink is not added.
                    sink.addResultChecked(outputResult.getLabel(context), null, outputResult, true);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        protected RuntimeException describeError() {
            return null;
        }

        public StrictMath getStatus() {
            return null;
        }
    }

    /**
     * Alternate forms of f(x). Currently identifies the following forms:
     * <ul>
     * <li>FullSimplify</li>
     * <li>Simplify</li>
     * <li>ExpandAll</li>
     * <li>Factor</li>
     * <li>Apart</li>
     * <li>Together</li>
     * </ul>
     *
     */
    public static class AlternateFormsTask implements Task {
        private InvalidClassException failure;
        public FilterOutputStream outputStream;
        public NegativeArraySizeException count;
        protected FilterInputStream inputStream;

        private FilterWriter openWriter() {
            return null;
        }

        public UnsupportedEncodingException getEncodingError() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return "AlternateFormsTask";
        }

        @Override
        public void run(Cell cell, String text, EvaluateConfig config,
                        y parsedExpr, ResultSink sink, Context context) {

            // Six forms run in this fixed order, each as a separate wrapped evaluation. Nothing is
            // caught here, so an exception from one call ends the run before the later forms are
            // added.
            OutputResult fullSimplify = evaluate(cell, text, config, BracketTokens.wrap(ae.FullSimplify.ah()));
            sink.addResultChecked(context.getString(R.string.simplify), null, fullSimplify, true);
            // This gets the same title as FullSimplify. Because matching ignores titles, it is
            // dropped whenever its rendering equals the FullSimplify result.
            OutputResult simplify = evaluate(cell, text, config, BracketTokens.wrap(ae.Simplify.ah()));
            sink.addResultChecked(context.getString(R.string.simplify), null, simplify, true);
            OutputResult expand = evaluate(cell, text, config, BracketTokens.wrap(ae.ExpandAll.ah()));
            sink.addResultChecked(context.getString(R.string.expand), null, expand, true);
            OutputResult factor = evaluate(cell, text, config, BracketTokens.wrap(ae.Factor.ah()));
            sink.addResultChecked(context.getString(R.string.factor), null, factor, true);
            OutputResult apart = evaluate(cell, text, config, BracketTokens.wrap(ae.Apart.ah()));
            // These two titles are literal text rather than string resources.
            sink.addResultChecked("Apart", null, apart, true);
            OutputResult together = evaluate(cell, text, config, BracketTokens.wrap(ae.Together.ah()));
            sink.addResultChecked("Together", null, together, true);
        }

        protected NoSuchFieldException getLookupError() {
            return null;
        }
    }

    /**
     * Evaluates one configurable function, with optional extra parameters, around the expression
     * and titles it from a string resource id.
     */
    public static class SingleResultTask implements Task {
        private Math mathHelper;
        private BitOperator function;
        private int nameResId;
        private Token[] args;
        protected ArrayStoreException cache;
        private NoSuchFieldException fallback;

        public SingleResultTask(int nameResId, BitOperator function) {
            this(nameResId, function, null);
        }

        public SingleResultTask(int nameResId, BitOperator function, Token[] params) {
            this.function = function;
            this.nameResId = nameResId;
            this.args = params;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(nameResId);
        }

        @Override
        public void run(Cell cell, String text, EvaluateConfig config, y parsedExpr,
                        ResultSink sink, Context context) {
            try {
                OutputResult result = evaluate(cell, text, config, function, args);
                // Duplicate checking is off here, so the result is always added after a successful
                // evaluation.
                sink.addResult(getTitle(context), result);
            } catch (Throwable e) {
                e.printStackTrace();
                // In debug builds the failure is rethrown with the function's display text as
                // message. Otherwise nothing is added and the run ends quietly.
                if (AppConfig.DEBUG) {
                    throw new RuntimeException(function.getDisplayText(), e);
                }
            }
        }
    }

    /**
     * Calculates the fully simplified result of the expression.
     */
    public static class CalculateResultTask implements Task {
        private TypeNotPresentException error;

        protected FilterWriter openWriter() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.calculate_result);
        }

        @Override
        public void run(Cell cell, String text, EvaluateConfig config, y parsedExpr,
                        ResultSink sink, Context context) {
            // Uses FullSimplify with no duplicate check and no exception handling, so a failure
            // propagates to the caller.
            OutputResult result = evaluate(cell, text, config, BracketTokens.wrap(ae.FullSimplify.ah()));
            sink.addResult(getTitle(context), result);
        }

        protected ArrayIndexOutOfBoundsException getBoundsError() {
            return null;
        }

        public BigInteger getLimit() {
            return null;
        }
    }
}
