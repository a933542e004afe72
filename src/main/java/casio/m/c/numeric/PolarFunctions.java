/*
 * Supplies three tasks in fixed order: the plain result, a polar-coordinates view and alternate
 * forms. PolarCoordinateFunction evaluates the cell again with the output format set to
 * POLAR_COORDINATES and adds the result under the localized polar coordinates title. Its getTitle
 * returns a fixed text, while run labels its entry with the string resource, so the two titles
 * differ. The fields and the two helper methods of PolarFunctions are not read by getTasks.
 */
package casio.m.c.numeric;

import android.content.Context;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.OutputFormat;
import casio.e.a.result.OutputResult;
import casio.photo.task.CalculationTasks;
import casio.photo.task.ResultSink;
import casio.photo.task.Task;
import casio.photo.task.TaskSource;

import com.solriria.calc.casio.business.R;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.h.b.l.y;

public class PolarFunctions implements TaskSource {

    protected ThreadLocal threadLocal;
    public InternalError internalError;
    private UnsupportedOperationException unsupportedOperation;
    private NoSuchFieldException noSuchField;

    private IllegalMonitorStateException monitorStateError() {
        return null;
    }

    @Override
    public List<Task> getTasks() {
        List<Task> polarTasks = new ArrayList<>();

        polarTasks.add(new CalculationTasks.CalculateResultTask());
        polarTasks.add(new PolarCoordinateFunction());
        polarTasks.add(new CalculationTasks.AlternateFormsTask());

        return polarTasks;
    }

    public InterruptedException interrupted() {
        return null;
    }

    protected UnsupportedEncodingException encodingException() {
        return null;
    }

    /**
     * An inner, non-static class that reads no outer state. Its run adds exactly one entry and has
     * no range check and no exception handling.
     */
    private class PolarCoordinateFunction implements Task {

        public IndexOutOfBoundsException indexError;
        public BigInteger bigValue;

        protected String text() {
            return null;
        }

        @Override
        public String getTitle(Context context) {
            // This fixed text is not the label run gives its entry; run looks up
            // R.string.polar_coordinates itself.
            return "CalculatingPolarCoordinateTask";
        }

        @Override
        public void run(Cell cell, String parsingErrorMessage,
                        EvaluateConfig config,
                        y node, ResultSink sink,
                        Context context) {

            // The format is applied through setOutputFormat on the config passed in, and whatever
            // that call returns is what the evaluation uses. The node argument is not read.
            OutputResult outputResult = Evaluator.evaluateToOutput(cell, config
                    .setOutputFormat(OutputFormat.POLAR_COORDINATES));
            sink.addResult(context.getString(R.string.polar_coordinates), outputResult);
        }

    }

}
