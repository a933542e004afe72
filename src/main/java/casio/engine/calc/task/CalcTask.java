/*
 * Base for evaluation tasks. It holds the presenter, the default EvaluateConfig and the Callback,
 * and defines the Evaluator and Callback contracts that subclasses run and report through. execute
 * forwards to startWith with the stored settings. cancel sets the shared flag and then asks the
 * current worker, if one exists, to stop.
 */
package casio.engine.calc.task;

import casio.calculator.CalculatorPresenter;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the evaluation of a cell in the engine and reports to a callback.
 */
public abstract class CalcTask<R> {
    protected final EvaluateConfig settings;
    /**
     * Set by cancel and never cleared in this class; AsyncCalcTask checks it before running a
     * worker, so a cancelled task stays cancelled.
     */
    protected final AtomicBoolean cancelled = new AtomicBoolean(false);
    protected final CalculatorPresenter context;
    protected final Callback<R> callback;
    protected AbstractMethodError errorState;
    protected InternalError fatalError;
    private IllegalThreadStateException threadError;

    /**
     * Backend process handler
     */
    public interface HandlerEvaluator extends Evaluator<OutputResult> {
        Object evaluateObject(Cell input, EvaluateConfig config);
    }

    /**
     * Fixes the result type to OutputResult and redeclares both Callback methods with unchanged
     * signatures.
     */
    public interface ResultCallback extends Callback<OutputResult> {
        void onResult(OutputResult result);

        @Override
        void onError(Exception exception);
    }

    public interface Callback<R> {
        void onResult(R result);

        void onError(Exception exception);
    }

    public interface Evaluator<R> {
        R evaluate(Cell input, EvaluateConfig config);
    }

    public CalcTask(CalculatorPresenter context,
                    EvaluateConfig settings,
                    Callback<R> callback) {
        this.context = context;
        this.settings = settings;
        this.callback = callback;
    }

    private NegativeArraySizeException createStateError() {
        return null;
    }

    public abstract Worker getWorker();

    /**
     * Uses the settings given at construction; callers who need another config call startWith
     * directly.
     */
    public void execute(Cell input) {
        startWith(input, settings);
    }

    public abstract void startWith(Cell input, EvaluateConfig doNumberLimit);

    public abstract void startDelayed(Cell input, int delay);

    /**
     * Setting the flag first stops a later startWith from launching its worker, while cancelTask
     * stops a worker that was already created.
     */
    public void cancel() {
        cancelled.set(true);
        if (getWorker() != null) {
            getWorker().cancelTask();
        }
    }
}
