/*
 * Runs table mode as a prompt sequence: step 0 asks for f(x), 1 for g(x), 2 for Start, 3 for End
 * and 4 for Step, each prompt shown as a hint. evaluate checks the current entry, and its success
 * callback passes the entry to display.showRange and calls advanceStep. advanceStep moves step on,
 * reloads any stored entry for the new step and, once step passes 4, calls evaluate again so the
 * presenter builds the whole table. When the table arrives, step returns to 0 and input stays
 * disabled until AC on an empty line restarts at f(x).
 */
package casio.calculator.table2;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.display.DisplayMode;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.calculator.table.TableContract;
import casio.calculator.table.model.TableResult;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask.ResultCallback;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.tokens.NumberToken;
import casio.calculator.validate.ExpressionChecker;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;
import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.nio.Buffer;
import java.nio.DoubleBuffer;

/**
 * Table Listener
 */

public class TableFragment extends BaseCalculatorPresenter<TableContract.View2, TableContract.Presenter> {
    private static final String LOG_TAG = "TableListener";
    protected Buffer buffer;
    /**
     * Index of the entry being asked for. It is -1 only for a moment inside handleEmptyInput, and
     * 5 while the table is being built.
     */
    private int step = 0;

    /**
     * Any step outside 0 to 4, such as 5 during the table build, gives null, and callers check for
     * null before showing a hint.
     */
    private Cell buildPrompt() {
        switch (step) {
            case Constants.MODE_THREE:
                return new Cell(new Token[]{new StringToken("End?")});
            case Constants.MODE_TWO:
                return new Cell(new Token[]{new StringToken("Start?")});
            case Constants.MODE_FOUR:
                return new Cell(new Token[]{new StringToken("Step?")});
            case Constants.MODE_ONE:
                return new Cell(new Token[]{new StringToken("g(x)=")});
            case Constants.MODE_ZERO:
                return new Cell(new Token[]{new StringToken("f(x)=")});
            default:
                return null;
        }
    }

    /**
     * Worked path with g(x) off: from step 0, step becomes 1 and is bumped to 2, so "Start?"
     * shows. After Start, End and Step are entered, step reaches 5, no prompt is shown and
     * evaluate runs the table branch.
     */
    private void advanceStep() {
        step++;

        // the g(x) step is skipped when g(x) is switched off
        if (!createSettings().isUseGxFunction()) {
            // Step 0 then goes straight to 2, so g(x) is never asked for.
            if (step == Constants.MODE_ONE) {
                step++;
            }
        }
        Cell cell = buildPrompt();
        if (cell != null) {
            display.showHint(cell);
        }
        // The prompt and the input line show while the entries are typed; the table shows again
        // once it is built.
        display.showInputView();
        // Loads whatever is stored for the new step, so an earlier entry reappears for editing,
        // with the cursor placed at its end.
        setInputCell(display.getState().getExpression(step));
        display.setExpression(input);
        display.setCursorIndex2(input.size());
        display.setCursorIndex2(input.size());

        // The result line is cleared for the new entry; the input line keeps the stored one.
        display.onExpression(new Cell());
        // Step 5 means every entry is in, so the table is requested at once.
        if (step > 4) {
            evaluate();
        }
    }

    /**
     * The keyboard hands a newly chosen mode the presenter of the mode before it, until the mode's
     * own display and presenter are installed; only a table presenter is taken.
     */
    @Override
    public void setModeListener(CalculatorContract.BasePresenter presenter) {
        if (presenter == null || presenter instanceof TableContract.Presenter) {
            super.setModeListener(presenter);
        }
    }

    /**
     * The edit navigation keys and onPause only call resetState; step is private to this class, so
     * resetState leaves it unchanged.
     */
    public boolean onEditNext() {
        resetState();
        return false;
    }

    public void onEditPrevious() {
        resetState();
    }

    public boolean onEditDone() {
        resetState();
        return false;
    }


    protected BuiltInMode getCalcMode() {
        return BuiltInMode.TABLE;
    }

    /**
     * The input is disabled once the entries are done (the table is built, shown or refused),
     * until AC starts them again at f(x).
     */
    @Override
    protected boolean isInputDisabled() {
        return displayMode == DisplayMode.EVAL_RESULT || step > Constants.MODE_FOUR;
    }

    @Override
    public boolean onKeyClick(View v) {
        switch (displayMode) {
            default:
                // While input is disabled only the clear key is honoured, and the key counts as
                // handled only when handleEmptyInput restarts the entries.
                if (isInputDisabled()) {
                    return v.getId() == R.id.btn_clear && handleEmptyInput();
                }
                // A command button runs against this presenter; a false return from execute sends
                // the key to onUnhandledCommand.
                if (v instanceof CommandButton) {
                    CommandMode before = getCommandMode();
                    if (!((CommandButton) v).execute(this)) {
                        onUnhandledCommand();
                    }
                    // SHIFT and ALPHA last for one key only.
                    if (before != CommandMode.NORMAL && before == getCommandMode()) {
                        setCommandMode(CommandMode.NORMAL);
                    }
                } else {
                    super.onKeyClick(v);
                }
                return false;
        }
    }

    @Override
    public boolean evaluate(final ResultCallback... callbacks) {
        // Past step 4 the entries are complete. The presenter evaluates the whole table, and the
        // callback shows it as a TableResult, sets step to 0 and switches to EVAL_RESULT, which
        // keeps input disabled.
        if (step > Constants.MODE_FOUR) {
            final ResultCallback callback1 = new ResultCallback() {

                @Override
                public void onResult(OutputResult result) {
                    display.hideProgress();
                    display.setExpression((TableResult) result);
                    if (AppConfig.DEBUG) AppConfig.log(LOG_TAG, (Object) ("onResult() called with: result = [" + result + "]"));
                    step = 0;
                    setDisplayMode(DisplayMode.EVAL_RESULT);
                }

                @Override
                public void onError(Exception e) {
                    getErrorHandler().handleException(e);
                    display.hideProgress();
                }
            };
            display.showProgress();
            presenter.onEvaluate(callback1);
            return true;
        }
        // Per-entry callback: it records the entry and its value for the current step, clears the
        // input line and moves to the next prompt. On error, step stays where it is.
        ResultCallback callback2 = new ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                display.showRange(step, input.copy(), result.getOutput().copy());
                input.clear();
                display.hideProgress();
                onRefresh();
                advanceStep();
            }

            @Override
            public void onError(Exception e) {
                getErrorHandler().handleException(e);
                display.hideProgress();
            }
        };
        switch (step) {
            case Constants.MODE_ZERO:
            case Constants.MODE_ONE:
                //collect fx, gx
                if (input.size() == 0) {
                    setInputCell(new Cell(new Token[]{new NumberToken(0)}));
                }
                // The config keeps the variable x, so the function is evaluated with x left in it.
                EvaluateConfig evaluateConfig = presenter.getCalculator()
                        .addVariablesToKeep("x");
                ExpressionChecker.evaluate(input, evaluateConfig, callback2);
                break;
            // Start, End and Step are evaluated by the presenter while the progress indicator is
            // shown.
            default: {
                display.showProgress();
                presenter.evaluate(input, callback2);
                break;
            }
        }
        return true;
    }

    @Override
    protected Mode getMode() {
        return getCalcMode();
    }

    @Override
    public boolean handleEmptyInput() {
        // With an empty line, step is set to -1 so that advanceStep lands on 0; this restarts at
        // the f(x) prompt and leaves EVAL_RESULT. Otherwise the base class decides.
        if (input.size() == 0) {
            step = -1;
            advanceStep();
            display.showInputView();
            setDisplayMode(DisplayMode.NORMAL);
            return true;
        }
        return super.handleEmptyInput();
    }

    @Override
    public void onPause() {
        resetState();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Shows the current step's prompt again after the base refresh.
        Cell cell = buildPrompt();
        if (cell != null) {
            display.showHint(cell);
        }
    }

    public boolean toggleSetting() {
        // Switches g(x) use to the opposite of its current setting, then reapplies settings.
        presenter.getCalculator().setUseGxFunction(!createSettings().isUseGxFunction());
        applySettings();
        return false;
    }

    /**
     * Step indices shared by the prompt sequence here and by the numbered slots of TableInput.
     */
    public static class Constants {
        public static final int MODE_ZERO = 0;
        public static final int MODE_ONE = 1;
        public static final int MODE_TWO = 2;
        public static final int MODE_THREE = 3;
        public static final int MODE_FOUR = 4;
        public CharArrayWriter writer;
        protected IllegalMonitorStateException monitorError;
        protected DoubleBuffer doubleBuffer;

        private InvalidObjectException getInvalidObjectError() {
            return null;
        }

        private CharConversionException getConversionError() {
            return null;
        }

        protected ObjectInputStream getInputStream() {
            return null;
        }
    }
}
