/*
 * Connects the statistics screen to the calculator evaluation pipeline. While the view is in edit
 * mode, cell evaluation goes through the base presenter. Otherwise it goes through StatEvaluator,
 * which rebuilds the statistics data before evaluating. Four result callbacks each wrap one
 * StatEvaluator builder in a HandlerEvaluator and hand it to runTask with an empty cell, because
 * those builders read the stored table rather than the cell. Errors go to the base handler and are
 * then shown as a toast on the statistics view.
 */
package casio.calculator.stats;

import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.calculator.CalculatorContract;
import casio.calculator.CalculatorPresenter;
import casio.calculator.matrix.MatrixBase;
import casio.core.array.Cell;

import com.solriria.calc.casio.business.main.MainActivity;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.Writer;
import java.nio.ByteOrder;

public class StatCalculatorTask extends CalculatorPresenter
        implements StatContract.ResultListener {
    protected DataInputStream input;
    protected BufferedOutputStream output;
    public ByteOrder byteOrder;
    public Writer writer;

    public StatCalculatorTask(MainActivity context, StatContract.CellListener view,
                              CalculatorContract.CalculatorState state) {
        super(context, view, state);
    }

    private UnknownError nullUnknownError() {
        return null;
    }

    private ArrayStoreException nullArrayStoreError() {
        return null;
    }

    protected BufferedWriter createWriter() {
        return null;
    }

    /**
     * Returns the same object as getStatView, so base-class code that asks for its view receives
     * the statistics view.
     */
    @Override
    public CalculatorContract.BaseView getView2() {
        return getStatView();
    }

    /**
     * Casts the base view to the statistics listener type; a view of any other type would raise
     * ClassCastException here.
     */
    public StatContract.CellListener getStatView() {
        return (StatContract.CellListener) super.getView2();
    }

    @Override
    public void evaluateWith(final Cell input, CalcTask.ResultCallback callback, EvaluateConfig config) {
        // In the editor, cells use plain calculator evaluation. Otherwise StatEvaluator first reloads the
        // table into CalcState.
        if (getStatView().isEditMode()) {
            super.evaluateWith(input, callback, config);
        } else {
            CalcTask.HandlerEvaluator task = new CalcTask.HandlerEvaluator() {
                @Override
                public OutputResult evaluate(Cell cell, EvaluateConfig config) {
                    return StatEvaluator.getInstance().evaluate(cell, config);
                }

                // evaluateObject only forwards to evaluate, so object requests and result requests
                // yield the same OutputResult.
                @Override
                public Object evaluateObject(Cell expr, EvaluateConfig config) {
                    return evaluate(expr, config);
                }
            };
            runTask(input, task, config, callback);
        }
    }

    /**
     * Produces the x-only figures through buildTwoVarResult: mean, sums, variances, deviations,
     * count, minimum, quartiles, median and maximum.
     */
    @Override
    public void onSingle(CalcTask.ResultCallback resultCallback, EvaluateConfig config) {
        CalcTask.HandlerEvaluator task = new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell cell, EvaluateConfig config) {
                return StatEvaluator.getInstance().buildTwoVarResult(config);
            }

            @Override
            public Object evaluateObject(Cell expr, EvaluateConfig config) {
                return evaluate(expr, config);
            }
        };
        // An empty Cell is passed because the evaluate override ignores its cell and builds every
        // figure from the stored table.
        runTask(new Cell(), task, config, resultCallback);
    }

    /**
     * Produces the figures for both x and y, plus the cross and higher-power sums, through
     * buildOneVarResult.
     */
    @Override
    public void onPaired(CalcTask.ResultCallback resultCallback, EvaluateConfig config) {
        CalcTask.HandlerEvaluator task = new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell cell, EvaluateConfig config) {
                return StatEvaluator.getInstance().buildOneVarResult(config);
            }

            @Override
            public Object evaluateObject(Cell expr, EvaluateConfig config) {
                return evaluate(expr, config);
            }
        };
        runTask(new Cell(), task, config, resultCallback);
    }

    /**
     * Produces the regression coefficients and correlation for the configured regression type.
     */
    @Override
    public void onTriple(CalcTask.ResultCallback resultCallback, EvaluateConfig config) {
        CalcTask.HandlerEvaluator task = new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell cell, EvaluateConfig config) {
                return StatEvaluator.getInstance().buildRegressionResult(config);
            }

            @Override
            public Object evaluateObject(Cell expr, EvaluateConfig config) {
                return evaluate(expr, config);
            }
        };
        runTask(new Cell(), task, config, resultCallback);
    }

    /**
     * Produces the scatter points, plot bounds and fitted curve as one ListResult.
     */
    @Override
    public void onQuad(CalcTask.ResultCallback resultCallback, EvaluateConfig config) {
        CalcTask.HandlerEvaluator task = new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell cell, EvaluateConfig config) {
                return StatEvaluator.getInstance().buildPlots(config);
            }

            @Override
            public Object evaluateObject(Cell expr, EvaluateConfig config) {
                return evaluate(expr, config);
            }
        };
        runTask(new Cell(), task, config, resultCallback);
    }

    /**
     * The base handler runs first, then the same error is shown to the user as a toast built from
     * getErrorMessage.
     */
    @Override
    public void handleException(Exception error) {
        super.handleException(error);
        getStatView().showToast(getErrorMessage(error));
    }

    /**
     * Also returns the statistics view, so StatContract.CellListener must be usable as a
     * MatrixBase.MatrixView for this to compile.
     */
    @Override
    public MatrixBase.MatrixView getView() {
        return getStatView();
    }
}
