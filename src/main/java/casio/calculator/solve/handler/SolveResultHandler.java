/*
 * Base for handlers that show a solver result step by step on the SolverView through a
 * SolvePresenter controller. setResult stores the result, resets stepCount to 0 and shows step 0;
 * onButtonClick then maps clear to evaluate (back to coefficient editing), '=' to the next step,
 * S⇔D to applyNextStep and graph to controller.graph. Subclasses implement showStep and report the
 * value on screen through setSolution, which applyNextStep later converts. setController must be
 * called before setResult or any click, as these go through controller.
 */
package casio.calculator.solve.handler;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.display.DisplayMode;
import casio.calculator.ui.SolverContract;
import casio.calculator.solve.SolvePresenter;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.FractionResult;
import casio.e.a.result.ListHolder;
import casio.e.a.result.OutputResult;
import casio.e.a.result.SingleResult;
import casio.e.a.result.ElementwiseResult;
import casio.engine.calc.task.CalcTask;
import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.ObjectStreamException;

@SuppressWarnings("Convert2Diamond")
public abstract class SolveResultHandler<Result> {
    private static final String LOG_TAG = "BaseSolveResultHandler";
    protected SolvePresenter controller;
    public UnsupportedOperationException unsupportedError;
    protected ObjectStreamException streamError;
    /**
     * Only getStep and setStep touch this; the step sequence uses stepCount instead.
     */
    private int step;
    private OutputResult solution;
    protected Result result;
    /**
     * Index of the step on screen; reset by setResult and raised by '=' with no upper bound,
     * leaving each subclass to decide what a step past its last one does.
     */
    private Integer stepCount = 0;

    public final Result getResult() {
        return this.result;
    }

    public abstract void showStep(int step);

    /**
     * Sets the result for the solver and shows its first step.
     */
    public void setResult(Result result) {
        // Clearing the previous solution first makes the controller drop its old value before the
        // new result is drawn.
        setSolution(null);
        this.result = result;
        stepCount = 0;
        // Hides the matrix before showStep draws step 0.
        resetState();
        showStep(stepCount);
    }

    public void clearResult() {
        this.result = null;
    }

    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                evaluate();
                break;
            case R.id.btn_equals:
                stepCount++;
                showStep(stepCount);
                break;
            case R.id.btn_s_to_d:
                applyNextStep();
                break;
            case R.id.btn_graph:
                controller.graph();
                break;
        }
    }

    protected void setSolution(OutputResult solution) {
        this.solution = solution;
        // null is passed on as well, as the no-solution screens do.
        controller.setResult(solution);
    }

    /**
     * user press S to D to calculate solution
     * example: if solution is decimal, we can convert to fraction to show exactly solution
     */
    private void applyNextStep() {
        CalculatorContract.BasePresenter p = controller.getPresenter();
        // No value on screen, as on a no-solution message: decimal mode is set to the current
        // symbolic flag and the solve runs again.
        if (solution == null) {
            p.getPreferences().setDecimalMode(p.getPreferences().isSymbolicMode());
            controller.recalculate();
            return;
        }
        // show the steps of the result, if it has any
        if (solution instanceof ListHolder && !((ListHolder) solution).getValues().isEmpty()) {
            p.showMathJax((ListHolder) solution);
            return;
        }
        if (solution instanceof FractionResult) {
            // A fraction is shown as a mixed fraction when toMixedFraction gives one; a null
            // return falls through to the decimal toggle below.
            OutputResult result = solution.toMixedFraction(p.getCalculator());
            if (result != null) {
                //convert to simple fraction
                controller.getScreen().showResultForEdit(result);
                controller.getScreen().refreshDisplay();
                setSolution(result);
                return;
            }
        }

        {
            // The toggle and recalculate run first; the value is then redrawn according to its
            // type.
            p.getPreferences().setDecimalMode(p.getPreferences().isSymbolicMode());
            controller.recalculate();

            if (solution instanceof ElementwiseResult) {
                SolverContract.SolverView screen;
                OutputResult result;
                // Read after the toggle: without symbolic mode the value goes through toDecimal,
                // with it toExactForm.
                if (!p.getPreferences().isSymbolicMode()) {
                    screen = controller.getScreen();
                    result = solution.toDecimal(p.getCalculator());
                } else {
                    screen = controller.getScreen();
                    result = solution.toExactForm(p.getCalculator());
                }
                screen.showResultForEdit(result);
                controller.getScreen().refreshDisplay();
            } else if (solution instanceof SingleResult) {
                // do nothing
            } else {
                // Any other result type is evaluated again in complex mode asynchronously; success
                // redraws it and disables the cursor, failure only hides the progress indicator.
                EvaluateConfig config = p.getCalculator().setComplexMode(true);
                controller.getPresenter().evaluateWith(solution.getOutput(), new CalcTask.ResultCallback() {
                    @Override
                    public void onResult(OutputResult result) {
                        if (AppConfig.DEBUG) AppConfig.log(LOG_TAG,
                                (Object) ("onSuccess() called with: result = [" + result + "]"));
                        controller.getScreen().showResultForEdit(result);
                        controller.getScreen().refreshDisplay();
                        controller.getScreen().hideProgress();
                        controller.getScreen().setCursorEnable2(false);
                    }

                    @Override
                    public void onError(Exception e) {
                        controller.getScreen().hideProgress();
                    }
                }, config);
            }
        }
    }

    /**
     * reset state for new step
     */
    private void resetState() {
        // Runs once per new result, not on each step.
        controller.resetResult();
        controller.getScreen().setMatrixVisible(false);
    }

    private FileDescriptor fileDescriptor() {
        return null;
    }

    public final void setController(SolvePresenter controller) {
        this.controller = controller;
    }


    /**
     * Shows the matrix again and re-evaluates through reevaluate, which sets NORMAL first;
     * EVAL_RESULT is set only after that call returns.
     */
    void evaluate() {
        controller.getScreen().setMatrixVisible(true);
        controller.reevaluate();
        controller.setDisplayMode(DisplayMode.EVAL_RESULT);
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    protected ByteArrayOutputStream outputStream() {
        return null;
    }

    protected ClassNotFoundException classNotFoundError() {
        return null;
    }

}
