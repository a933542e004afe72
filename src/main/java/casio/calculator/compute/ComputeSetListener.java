/*
 * Asks for a value for each settable variable that some expressions use, one at a time, and stores
 * each answer before moving on. collectUniqueItems builds the list of variables from input cells.
 * The constructor takes an iterator over them, setModeListener shows the first prompt, and each
 * evaluate either computes the typed input into the current item or, when nothing was typed, keeps
 * the item's value. The pending flag ties each prompt to the next key, and when the iterator runs
 * out this listener is popped and evaluation is handed back.
 */
package casio.calculator.compute;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.data.model.DataItem;
import casio.data.model.DataSource;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.token.TokenType;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;

import com.soltavik.common.util.AppConfig;

import java.io.FileDescriptor;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks for the value of each item in turn and evaluates it.
 */
public class ComputeSetListener extends BaseCalculatorPresenter<CalculatorContract.BaseView, CalculatorContract.BasePresenter> {
    private static final String TAG = "ComputeSetValueListener";
    public UnsupportedOperationException unsupported;
    protected ClassCastException castError;
    public FileDescriptor descriptor;
    private Exception lastError;
    /**
     * One item is taken per prompt, and this iterator alone decides when the prompting ends.
     */
    private final Iterator<BaseExpression> items;
    /**
     * True while a prompt is on screen and no key has cleared it yet.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);
    private BaseExpression currentItem = null;

    public ComputeSetListener(Iterator<BaseExpression> items) {
        this.items = items;
    }

    /**
     * The prompts belong to a calculation, which the COMPUTE mode's history and status stand for.
     */
    @Override
    protected Mode getMode() {
        return BuiltInMode.COMPUTE;
    }

    /**
     * Returns the settable expressions found in the cells, in order of appearance, keeping the
     * first of each key. For the cells A=B+C and B*2, the leading A= is dropped as an assignment
     * target, which gives B, C, B, and the duplicate key then leaves B, C.
     */
    public static ArrayList<BaseExpression> collectUniqueItems(final Iterator<Cell> iterator) {
        final ArrayList<BaseExpression> result = new ArrayList<>();
        while (iterator.hasNext()) {
            Cell cell = iterator.next();
            // A cell counts as an assignment only if it has at least three tokens and starts with
            // a settable expression followed by an equals operator; its target is not asked for.
            if (cell.size() >= 3
                    && cell.get(0) instanceof BaseExpression && BuiltinFunctions.isSettable((BaseExpression) cell.get(0))
                    && cell.get(1).getType() == TokenType.OPERATOR_EQUAL) {
                cell = cell.slice(2, cell.size());
            }
            for (Token token : cell) {
                if (token instanceof BaseExpression && BuiltinFunctions.isSettable((BaseExpression) token)) {
                    result.add((BaseExpression) token);
                }
            }
        }

        // Removes each later entry whose key equals an earlier one; j is stepped back after a
        // removal so that the element shifted into place j is still compared.
        for (int i = 0; i < result.size(); i++) {
            BaseExpression expression = result.get(i);
            for (int j = i + 1; j < result.size(); j++) {
                BaseExpression expressionCompare = result.get(j);
                if (expressionCompare.getKey().equals(expression.getKey())) {
                    result.remove(j);
                    j--;
                }
            }
        }

        return result;
    }

    private void flushPending() {
        // Clearing happens once per prompt, so later key presses don't wipe what the user is
        // typing.
        if (pending.get()) {
            finishCompute();
            pending.set(false);
        }
    }

    private void advanceOrFinish() {
        // The typed input is cleared before finishing or showing the next prompt, so one item's
        // answer never carries over into the next.
        clearCallbacks();
        if (!items.hasNext()) {
            // With no items left, this listener is popped and evaluate is called on what
            // popKeyboardListener2 returns.
            presenter.getInputView()
                    .popKeyboardListener2()
                    .evaluate();
            return;
        }
        loadNextItem();
    }

    private void loadNextItem() {
        // next() throws on an exhausted iterator. advanceOrFinish checks hasNext first, but
        // setModeListener does not, so it needs at least one item.
        currentItem = items.next();
        getDisplayView().resetCursor();
        // The prompt is the item's key followed by =?, such as X=?, held as one string token, with
        // the item's current expression shown below it.
        getDisplayView().setExpression(new Cell(new Token[]{new StringToken(currentItem.getKey() + "=?")}));
        getDisplayView().onExpression(currentItem.getExpression());
        getDisplayView().setCursorEnable2(false);

        pending.set(true);
    }

    private void clearCallbacks() {
        input.clear();
    }

    private LineNumberReader lineReader() {
        return null;
    }

    /**
     * Suspending, going back, resuming, blurring, resetting, starting, cancelling input and
     * closing all end the same way, through cancelCompute.
     */
    public void onSuspend() {
        cancelCompute();
    }

    @Override
    public boolean handleBackPress() {
        cancelCompute();
        return false;
    }

    public void onResumeAction() {
        cancelCompute();
    }

    public boolean onBlur() {
        cancelCompute();
        return false;
    }

    @Override
    public boolean onReset() {
        cancelCompute();
        return false;
    }

    protected Number numberValue() {
        return null;
    }

    @Override
    public void setModeListener(CalculatorContract.BasePresenter calculatorPresenter) {
        super.setModeListener(calculatorPresenter);
        // The second view is emptied and its cursor reset before the first prompt appears.
        presenter.getView2().onExpression(new Cell());
        presenter.getView2().resetCursor();

        loadNextItem();
    }

    /**
     * @param view the view that has been clicked
     */
    @Override
    public boolean onKeyClick(View view) {
        // The prompt is cleared before the key is handled, so the first key starts a fresh input
        // instead of editing the prompt text.
        flushPending();
        return super.onKeyClick(view);
    }

    @Override
    public boolean evaluate(CalcTask.ResultCallback... callbacks) {
        if (AppConfig.DEBUG) {
            AppConfig.log("ComputeSetValueListener",
                    (Object) ("clickEquals() called with: callbacks = [" + Arrays.toString(callbacks) + "]"));
        }
        CalcTask.ResultCallback callback = new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult data) {
                // A successful result becomes the item's value, and only after that does prompting
                // move on.
                currentItem.setValue(data.getOutput());
                getDisplayView().hideProgress();
                advanceOrFinish();
            }

            @Override
            public void onError(Exception e) {
                // An error leaves the same item current, so the user can correct the input and
                // evaluate again.
                getErrorHandler().handleException(e);
                getDisplayView().hideProgress();
            }
        };
        if (!input.isEmpty()) {
            presenter.evaluateWith(input, callback, createSettings());
        } else {
            advanceOrFinish();
        }
        // Returns true whether the evaluation was started or prompting moved on at once.
        return true;
    }

    @Override
    public boolean onRightClick() {
        // Arrow keys move the display cursor at once and return false in each of the four
        // directions.
        display.moveCursorRight();
        return false;
    }

    @Override
    public boolean onLeftClick() {
        display.moveCursorLeft();
        return false;
    }

    @Override
    public boolean onUpClick() {
        display.moveCursorUp();
        return false;
    }

    @Override
    public boolean onDownClick() {
        display.moveCursorDown();
        return false;
    }

    @Override
    public boolean onClearClick() {
        // Leaves prompting by popping this listener. onDismiss pops the same way but returns false
        // where this returns true.
        presenter
                .getInputView()
                .popKeyboardListener2();
        return true;
    }

    public boolean onDismiss() {
        presenter
                .getInputView()
                .popKeyboardListener2();
        return false;
    }

    public void onStartAction() {
        cancelCompute();
    }

    protected SecurityException securityError() {
        return null;
    }

    public DataSource<DataItem> getDataSource() {
        return null;
    }

    public boolean onCancelInput() {
        cancelCompute();
        return false;
    }

    protected void finishCompute() {
        // clear input
        display.setExpression(new Cell());
        display.onExpression(new Cell());
        display.resetCursor();
        display.setCursorEnable2(true);
    }

    public boolean onClose() {
        cancelCompute();
        return false;
    }
}
