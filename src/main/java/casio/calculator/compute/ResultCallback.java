/*
 * Hands an evaluation outcome to its host presenter. A result is shown in the host's display view
 * and passed to displayResult, and an error goes to the host's error handler. The autoSave flag,
 * fixed at construction, decides whether a result is also saved and updated.
 */
package casio.calculator.compute;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;

import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;

public class ResultCallback implements CalcTask.ResultCallback {
    protected ObjectInputStream input;
    private final BaseCalculatorPresenter host;
    private final boolean autoSave;

    ResultCallback(BaseCalculatorPresenter host, boolean autoSave) {
        this.host = host;
        this.autoSave = autoSave;
    }

    private Runnable pendingTask() {
        return null;
    }

    protected SequenceInputStream joinedInput() {
        return null;
    }

    @Override
    public void onResult(OutputResult data) {
        CalculatorContract.BaseView view = host.getDisplayView();
        view.showResultForEdit(data);
        view.scrollDisplayLeft();

        // onResult and onError both call onComputeFinished before they pass the outcome on to the
        // host.
        view.onComputeFinished();

        host.displayResult(data);

        if (autoSave) {
            host.saveResult(data);
            host.updateResult(data);
        }
    }

    @Override
    public void onError(Exception e) {
        host.getDisplayView().onComputeFinished();
        host.getErrorHandler().handleException(e);
    }

    public RandomAccessFile randomAccessFile() {
        return null;
    }
}
