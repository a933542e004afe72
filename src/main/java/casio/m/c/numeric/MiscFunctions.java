/*
 * Supplies tasks for a general numeric result: the plain result, alternate number forms, alternate
 * forms, a percentage view, prime factors reused from NumberFunctions, and a continued fraction.
 * PercentageFunction converts the node to a double through the evaluator's numeric engine. For
 * values from 0 to 1 it adds a pair of the scaled number and its formatted text followed by a
 * percent sign. Failures in that task are printed and swallowed, so it then adds nothing.
 */
package casio.m.c.numeric;

import android.content.Context;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.format.ResultFormatter;
import casio.e.a.result.PairResult;
import casio.editor.token.StringToken;
import casio.engine.token.bracket.BracketTokens;
import casio.tokens.NumberToken;
import casio.operator.OperatorFactory2;
import casio.photo.task.CalculationTasks;
import casio.photo.task.ResultSink;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import com.solriria.calc.casio.business.R;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.math.MathContext;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;

import org.h.b.f.ae;
import org.h.b.l.y;

public class MiscFunctions implements TaskSource {

    private ByteOrder byteOrder;
    private CharArrayWriter charWriter;

    private InterruptedException interrupted() {
        return null;
    }

    private MathContext mathContext() {
        return null;
    }

    @Override
    public List<Task> getTasks() {
        List<Task> miscellaneousTasks = new ArrayList<>();

        miscellaneousTasks.add(new CalculationTasks.CalculateResultTask());
        miscellaneousTasks.add(new CalculationTasks.AlternateNumberFormsTask());
        miscellaneousTasks.add(new CalculationTasks.AlternateFormsTask());
        miscellaneousTasks.add(new MiscFunctions.PercentageFunction());
        // PrimeFactorFunction is a package-private static class in NumberFunctions, so this
        // reference works only while both classes share a package.
        miscellaneousTasks.add(new NumberFunctions.PrimeFactorFunction());
        miscellaneousTasks.add(new CalculationTasks.SingleResultTask(
                R.string.continued_fraction,
                BracketTokens.create(ae.ContinuedFraction.ah())
        ));

        return miscellaneousTasks;
    }

    public ThreadLocal threadLocal() {
        return null;
    }

    protected BufferedReader bufferedReader() {
        return null;
    }

    /**
     * An inner, non-static class, so each instance is tied to the MiscFunctions that created it,
     * though it reads none of that instance's fields.
     */
    private class PercentageFunction implements Task {

        @Override
        public String getTitle(Context context) {
            return context.getString(R.string.percentage);
        }

        public ReadOnlyBufferException readOnlyError() {
            return null;
        }

        @Override
        public void run(Cell cell, String parsingErrorMessage,
                        EvaluateConfig config, y node,
                        ResultSink sink, Context context) {
            try {
                double parsedValue = Evaluator.getInstance().getNumericEngine().toDouble(node);

                // Only values within [0, 1] are shown as a percentage; NaN is skipped too
                if (!(parsedValue <= 1 && parsedValue >= 0)) {
                    return;
                }

                // For an input of 0.25 this gives 25.0, and the ends of the range give 0.0 and
                // 100.0. Plain double multiplication can leave tiny binary rounding in the
                // product.
                double percentageValue = parsedValue * 100;
                // The formatter is called with a precision argument of 2. This string, not the raw
                // double, is what the right side of the pair shows.
                String formattedPercentage = ResultFormatter.formatFixed(percentageValue, 2);

                // The pair keeps the unformatted number as a NumberToken on the left. On the right
                // is a cell holding the formatted text followed by the percent sign operator.
                PairResult outputResult = new PairResult(
                        Cell.valueOf((Object) new NumberToken(percentageValue)),
                        new Cell(new StringToken(formattedPercentage), OperatorFactory2.percentSign())
                );

                sink.addResult(getTitle(context), outputResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public BufferedOutputStream bufferedOutput() {
            return null;
        }

        public String text() {
            return null;
        }
    }

}
