/*
 * Turns a TableInput into the columns of a value table. It validates the expressions, formats
 * start, end and step, and asks the shared Evaluator to check the row count and to generate the x
 * values. It then evaluates f(x), and g(x) when the config enables it, once per x. The root
 * expression's value carries each x into those evaluations and is restored afterwards.
 */
package casio.calculator.table;

import casio.calculator.table.model.TableInput;
import casio.calculator.table.model.TableResult;
import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.MemoryOverflowException;
import casio.e.a.result.OutputResult;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.calculator.validate.ExpressionChecker;
import casio.calculator.validate.ExpressionFormatter;

import org.matheclipse.core.interfaces.IAST;

import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;

/**
 * Build the table
 */
public class TableBuilder {
    protected SequenceInputStream inputStream;
    protected StringReader textReader;
    public StrictMath mathUtil;

    /**
     * Builds the table rows from the input range and functions, as shown in the worked numbers
     * below.
     */
    public static TableResult buildTable(TableInput input, EvaluateConfig config) {
        ExpressionChecker.validate(input.getExpression());
        // g(x) is read from getResult and validated only when enabled, so an invalid g(x) is
        // ignored otherwise.
        if(config.isUseGxFunction()){
            ExpressionChecker.validate(input.getResult());
        }
        ExpressionChecker.validate(input.getThird());
        ExpressionChecker.validate(input.getFourth());
        ExpressionChecker.validate(input.getFifth());

        // The locals are offset from the getters: second holds the start from getThird, third the
        // end from getFourth, sharp the step from getFifth.
        String second = ExpressionFormatter.format(input.getThird(), config);
        String third = ExpressionFormatter.format(input.getFourth(), config);
        String sharp = ExpressionFormatter.format(input.getFifth(), config);

        Evaluator evaluator = Evaluator.getInstance();
        // Row limit: start 1, end 5, step 0.5 gives (5-1)/0.5 = 8 <= 200 and passes; start 0, end
        // 1000, step 1 gives 1000 and throws MemoryOverflowException.
        String formatSteps = "((" + third + ")-(" + second + "))/(" + sharp + ")<=200";
        boolean validSize = evaluator.evaluate(formatSteps).isTrue();
        if (validSize == false) throw new MemoryOverflowException();

        // Table(x,{x,start,end,step}) yields the list of x values, with the list head at index 0.
        String formatTable = "Table(x,{x,(" + second + "),(" + third + "),(" + sharp + ")})";
        IAST table = (IAST) evaluator.evaluate(formatTable);

        ArrayList<OutputResult> fxValues = new ArrayList<>();
        ArrayList<OutputResult> gxValues = new ArrayList<>();
        ArrayList<OutputResult> xValues = new ArrayList<>();

        BaseExpression rootExpr = BuiltinFunctions.createRoot();
        // Copy of the root value, put back after the loop so the last x does not remain set.
        final Cell data = rootExpr.getExpression().copy();

        // Starts at index 1. Each pass sets the root value to one x, then evaluates f(x), and g(x)
        // when enabled, against it: a variable is written with its value when it is evaluated.
        for (int i = 1; i < table.size() && i < table.size(); ++i) {
            Cell cell = ExpressionFormatter.toCell(table.get(i));
            rootExpr.setValue(cell);

            Cell fx = input.getExpression();
            OutputResult fxResult = Evaluator.toOutputResult(fx, config);
            fxValues.add(fxResult);

            if(config.isUseGxFunction()){
                Cell gx = input.getResult();
                OutputResult gxResult = Evaluator.toOutputResult(gx, config);
                gxValues.add(gxResult);
            }

            xValues.add(Evaluator.toOutputResult(cell, config));
        }
        rootExpr.setValue(data);
        // The g(x) list is null when disabled, which the display uses to drop the g(x) column.
        return new TableResult(xValues, fxValues, !config.isUseGxFunction() ? null : gxValues);
    }

    private LineNumberReader createLineReader() {
        return null;
    }

    protected BufferUnderflowException createBufferError() {
        return null;
    }

    public PrintStream getPrintStream() {
        return null;
    }
}
