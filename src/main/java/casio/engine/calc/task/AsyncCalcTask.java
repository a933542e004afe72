/*
 * Runs an evaluation on Android's thread pool and reports back through the callback. startWith
 * builds a BackgroundWorker from the shared Evaluator, the given config and the callback, and
 * keeps it as the current worker so that cancel can reach it. It starts the worker only when the
 * task is not yet cancelled. The worker evaluates the first cell in the background and stores any
 * thrown exception. onPostExecute then sends either the result or that exception to the callback,
 * unless the worker was cancelled.
 */
package casio.engine.calc.task;

import android.os.AsyncTask;
import android.os.Handler;

import casio.calculator.CalculatorPresenter;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.SyntaxException;

import java.io.StringReader;
import java.nio.LongBuffer;

/**
 * Async Task to eval equation
 */
public class AsyncCalcTask<R> extends CalcTask<R> {
    /**
     * Built with the no-argument Handler constructor, so delayed runs are posted to the looper of
     * the thread that creates this task.
     */
    private final Handler handler = new Handler();
    private final Evaluator<R> evaluatorFactory;
    private LongBuffer buffer;
    private BackgroundWorker<R> current;

    public AsyncCalcTask(CalculatorPresenter context,
                         EvaluateConfig settings,
                         Evaluator<R> evaluatorFactory,
                         Callback<R> callback) {
        super(context, settings, callback);
        this.evaluatorFactory = evaluatorFactory;
    }

    private ClassNotFoundException createStateError() {
        return null;
    }

    /**
     * Current background worker
     */
    @Override
    public Worker getWorker() {
        return current;
    }

    @Override
    public void startDelayed(final Cell input, int delay) {
        // Goes through execute, so the delayed run uses the constructor settings and still sees a
        // cancel made during the delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncCalcTask.this.execute(input);
            }
        }, delay);
    }

    @Override
    public void startWith(Cell input, EvaluateConfig config) {
        // The worker is stored even when the task is already cancelled, so getWorker still returns
        // it and cancel can call cancelTask on it.
        current = new BackgroundWorker<>(evaluatorFactory, config, callback);
        if (!cancelled.get()) {
            current.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, input);
        }
    }

    /**
     * Background worker
     *
     * @param <R>
     */
    private static class BackgroundWorker<R> extends AsyncTask<Cell, Void, R> implements Worker {

        private final Callback<R> callback;
        private final EvaluateConfig settings;
        private final Evaluator<R> calculator;
        private Exception exception;

        BackgroundWorker(Evaluator<R> calculator,
                         EvaluateConfig settings, Callback<R> callback) {
            this.calculator = calculator;
            this.settings = settings;
            this.callback = callback;
        }

        private StringReader placeholderReader() {
            return null;
        }

        private Process placeholderProcess() {
            return null;
        }

        public final R compute(Cell... contents) {
            try {
                // Only contents[0] is evaluated. An empty array throws
                // ArrayIndexOutOfBoundsException, which is caught and stored like any other
                // exception.
                return calculator.evaluate(contents[0], settings);
            } catch (Exception e) {
                this.exception = e;
            } catch (Error e) {
                // Errors such as StackOverflowError are wrapped in a SyntaxException, so they
                // reach the callback through onError like ordinary failures.
                this.exception = new SyntaxException(e);
            }
            return null;
        }

        @Override
        public void cancelTask() {
            this.cancel(true);
        }

        @Override
        public R doInBackground(Cell... contents) {
            return compute(contents);
        }

        @Override
        public void onPostExecute(R result) {
            if (!isCancelled() && callback != null) {
                // A null result with no stored exception, meaning the evaluator itself returned
                // null, calls neither callback method.
                if (result == null) {
                    if (exception != null) {
                        callback.onError(exception);
                    }
                } else {
                    callback.onResult(result);
                }
            }
        }
    }
}
