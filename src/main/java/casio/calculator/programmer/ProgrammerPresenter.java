/*
 * Turns key presses into editing and evaluation for the base-N (programmer) calculator mode. Digit
 * and letter keys are checked against the current base. Bitwise and shift keys insert operator
 * tokens, and four keys convert the input into decimal, hexadecimal, octal or binary. Every input
 * change starts an asynchronous preview that uses the current base as both source and target base.
 * The `base` and `bitSize` fields are shared by validation, evaluation and the status line, and
 * they are kept across restarts through preferences and the instance-state bundle. While a result
 * is on screen, key clicks go through `handleButtonClick` first, which decides whether the result
 * is kept or the input is cleared.
 */
package casio.calculator.programmer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.solriria.calc.casio.business.R;

import casio.calculator.CalculatorContract;
import casio.calculator.display.DisplayMode;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.menu.CalcBase;
import casio.calculator.menu.MenuController;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.tokens.TokenFactory;
import casio.token.factory.BitOperatorFactory;
import casio.editor.token.Token;
import casio.operators.NumberBase;
import casio.operators.OperatorTable;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.history.store.HistoryEntry;
import casio.settings.PreferenceStore;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

public class ProgrammerPresenter extends BaseCalculatorPresenter<CalculatorContract.BaseView, CalcBase.Evaluator>
        implements ProgrammerViewInterface, ProgrammerKeyListener {


    /**
     * Start value until `loadPreferences`, `restoreState` or `convertBase` replaces it; evaluation
     * is given this as both the input and the output base.
     */
    private NumberBase base = NumberBase.DECIMAL;
    /**
     * Holds the width shown in the status line and written to the state bundle; evaluation takes
     * the width from the saved settings instead, so this field has to be kept in step with them.
     */
    private OperatorTable.BitWidth bitSize = OperatorTable.BitWidth.BIT_32;

    /**
     * Keys that leave the shown result in place instead of clearing the input; this mode adds five
     * ids to the ones the base class already keeps.
     */
    @Override
    public boolean keepsResult(int id) {

        if (super.keepsResult(id)) return true;

        switch (id) {
            case R.id.btn_eng:
            case R.id.btn_power:
            case R.id.btn_square:
            case R.id.btn_ln:
            case R.id.btn_log10:
                return true;
        }

        return false;
    }

    @Override
    public boolean onKeyClick(View view) {

        // `handleButtonClick` runs only while a result is displayed, and it stops the click here
        // only when it consumed the key, for example left or right.
        if (isResultShown() && handleButtonClick(view))
            return true;

        // The call without `force` browses history only when the input is empty.
        if (handleHistoryKey(view.getId(), false))
            return true;

        if (view instanceof CommandButton) {
            // Records the mode before the command runs, so that SHIFT or ALPHA is cleared after
            // one key unless the command itself changed the mode.
            CommandMode before = getCommandMode();

            if (!(((CommandButton) view).execute(this))) {
                onUnhandledCommand();
            }
            // SHIFT and ALPHA last for one key only.
            if (before != CommandMode.NORMAL && before == getCommandMode()) {
                setCommandMode(CommandMode.NORMAL);
            }

        } else {
            super.onKeyClick(view);
        }


        return false;
    }

    /**
     * While a result is shown, a kept key either passes through unchanged (returns false), browses
     * history, moves the cursor to one end of the input, or gets the previous answer inserted
     * before its own action. Any other key clears the result and the input, so it starts a new
     * expression. Every path that is not consumed ends with the display in NORMAL mode.
     */
    private boolean handleButtonClick(View view) {

        if (keepsResult(view.getId())) {

            switch (view.getId()) {

                case R.id.btn_shift:
                case R.id.btn_alpha:
                case R.id.btn_equals:
                case R.id.btn_hyp:
                case R.id.btn_degree:
                case R.id.btn_calc:
                case R.id.btn_s_to_d:
                case R.id.btn_power:
                case R.id.btn_square:
                case R.id.btn_ln:
                case R.id.btn_log10:
                    // The result stays in the input untouched, and the key's own handler runs next
                    // through the normal dispatch in `onKeyClick`.
                    return false;

                case R.id.btn_up:
                case R.id.btn_down:
                    // Forced, because the input still holds the shown entry and is not empty.
                    return handleHistoryKey(view.getId(), true);

                case R.id.btn_left:
                    // Puts the cursor after the last token; with five tokens the cursor index
                    // becomes 5. The result line is then cleared and editing resumes.
                    display.setCursorIndex2(input.size());
                    display.setCursorEnable2(true);
                    display.refreshDisplay();
                    display.onExpression(new Cell());
                    setDisplayMode(DisplayMode.NORMAL);
                    return true;

                case R.id.btn_right:
                    display.setCursorIndex2(0);
                    display.setCursorEnable2(true);
                    display.refreshDisplay();
                    display.onExpression(new Cell());
                    setDisplayMode(DisplayMode.NORMAL);
                    return true;

                case R.id.btn_rcl:
                    // Leaves the result as it is and only switches to NORMAL below.
                    break;

                default: {
                    display.setCursorEnable2(true);
                    resetResult();
                    // Clears the result and inserts the answer, and returns false, so the key then
                    // acts on that answer.
                    insertAnswer();
                }

            }
        } else {
            resetResult();
            input.clear();
        }

        setDisplayMode(DisplayMode.NORMAL);
        return false;
    }

    /**
     * Returns false, leaving the key to other handlers, when the input is not empty without
     * `force`, or when there is no history or it is empty.
     */
    private boolean handleHistoryKey(int id, boolean force) {
        // UP and DOWN keys browse the history entries when the input is empty
        // or when forced

        if ((input.size() != 0 && !force) || getHistory() == null || getHistory().size() <= 0)
            return false;

        HistoryEntry entry;
        if (id == R.id.btn_up) {
            entry = getHistory().previous();
        } else if (id == R.id.btn_down) {
            entry = getHistory().next();
        } else {
            // Only up and down browse; any other id is left unhandled.
            return false;
        }

        // Shows the entry and makes its input the current input. The cursor is disabled and the
        // mode becomes EVAL_RESULT, so the next key goes through `handleButtonClick`.
        display.setExpression(entry.getInput());
        display.onExpression(entry.getOutput());
        display.setCursorEnable2(false);

        setInputCell(entry.getInput());
        setDisplayMode(DisplayMode.EVAL_RESULT);
        return true;
    }

    /**
     * Errors are dropped here, so that only an explicit `evaluate` reports them.
     */
    private void previewResult() {
        presenter.evaluateAsync(input, base, base, new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                display.showResultForEdit(result);
            }

            @Override
            public void onError(Exception e) {
                // fail silently
            }
        });
    }

    /**
     * The saved settings, which hold the bit width that the evaluator reads.
     */
    private PreferenceStore getSettings() {
        return PreferenceStore.getInstance(getHostContext());
    }

    protected BuiltInMode getModeType() {
        return BuiltInMode.BASE_N;
    }

    @Override
    public void savePreferences(SharedPreferences.Editor editor) {
        super.savePreferences(editor);
        // Only the base is stored here; the width lives in `PreferenceStore`.
        editor.putString("base", base.name()).apply();
    }

    @Override
    public void loadPreferences(SharedPreferences sp) {
        super.loadPreferences(sp);
        // A stored name that is not a `NumberBase` constant makes `valueOf` throw, which keeps the
        // previous base and also skips the width refresh after it.
        try {
            base = NumberBase.valueOf(sp.getString("base", NumberBase.DECIMAL.name()));
            bitSize = getSettings().getBitWidth();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void saveState(Bundle b) {
        super.saveState(b);
        b.putString("base", base.name());
        // Stored as enum names, which `restoreState` parses back with `valueOf`.
        b.putString("bitsize", bitSize.name());
    }

    @Override
    public void restoreState(Bundle b) {
        super.restoreState(b);
        if (b.containsKey("base")) {
            try {
                base = NumberBase.valueOf(b.getString("base"));
                // If "bitsize" is missing, `valueOf(null)` throws and is ignored, but `base` has
                // already been assigned by then.
                bitSize = OperatorTable.BitWidth.valueOf(b.getString("bitsize"));
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public boolean onHypClick(View view) {
        // In this mode the hyp key enters the hex digit C; sin, cos, tan, the negative sign and
        // degree-minute-second enter D, E, F, A and B in the same way.
        inputLetterC();
        return false;
    }

    @Override
    public boolean onCalcClick(View view) {
        return false;
    }

    @Override
    public boolean onMenuClick(View view) {
        new MenuController(this, presenter).showMenu(view);
        return false;
    }

    @Override
    public boolean onInverseTan() {
        return false;
    }

    @Override
    public boolean onShiftLeftAlt() {
        // Behaves exactly like the main shift-left key.
        return onShiftLeft();
    }

    // Digit keys are ignored when the digit is not valid in the current base
    @Override
    public void onDigit1() {
        // Even a rejected digit calls `onInputChanged`, which re-runs the preview.
        if (!base.isValidDigit('1')) {
            onInputChanged();
            return;
        }
        super.onClickOne();
    }

    @Override
    public void onDigit2() {
        if (!base.isValidDigit('2')) {
            onInputChanged();
            return;
        }
        super.onClickTwo();
    }

    @Override
    public void onDigit3() {
        if (!base.isValidDigit('3')) {
            onInputChanged();
            return;
        }
        super.onClickThree();
    }

    @Override
    public void onDigit4() {
        if (!base.isValidDigit('4')) {
            onInputChanged();
            return;
        }
        super.onClickFour();
    }

    @Override
    public void onDigit5() {
        if (!base.isValidDigit('5')) {
            onInputChanged();
            return;
        }
        super.onClickFive();
    }

    @Override
    public void onDigit6() {
        if (!base.isValidDigit('6')) {
            onInputChanged();
            return;
        }
        super.onClickSix();
    }

    @Override
    public void onDigit7() {
        if (!base.isValidDigit('7')) {
            onInputChanged();
            return;
        }
        super.onClickSeven();
    }

    @Override
    public void onDigit8() {
        if (!base.isValidDigit('8')) {
            onInputChanged();
            return;
        }
        super.onClickEight();
    }

    @Override
    public void onDigit9() {
        if (!base.isValidDigit('9')) {
            onInputChanged();
            return;
        }
        super.onClickNine();
    }

    @Override
    public void onDigit0() {
        if (!base.isValidDigit('0')) {
            onInputChanged();
            return;
        }
        super.onClickZero();
    }

    @Override
    public void onSquareAlt() {
        super.onSquareClick();
    }

    @Override
    public void onEngineering() {
    }

    @Override
    public boolean onConstant() {
        return false;
    }

    @Override
    public void onTenPowerAlt() {
        super.insertTenPower();
    }

    @Override
    public void onSin() {
        inputLetterD();
    }

    @Override
    public void onCos() {
        inputLetterE();
    }

    @Override
    public void onTan() {
        inputLetterF();
    }

    @Override
    public void onSinh() {
    }

    @Override
    public void onCosh() {
    }

    @Override
    public void onTanh() {
    }

    @Override
    public void onModulo() {
    }

    @Override
    public void onGcd() {
    }

    @Override
    public boolean onRotateLeft() {
        // Inserts without calling `prepareInsert` first, as do `onRotateRight` and
        // `inputFunctionG`.
        insertTokens(BitOperatorFactory.createRotateLeft());
        return false;
    }

    @Override
    public void onAbs() {
    }

    @Override
    public boolean onNegate() {
        prepareInsert();
        // The other operator keys call `prepareInsert` before inserting a one-token array.
        insertTokens(new Token[]{BitOperatorFactory.createNegate()});
        return false;
    }

    @Override
    public boolean onShiftRight() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createShiftRightOperator()});
        return false;
    }

    @Override
    public boolean onFraction() {
        return false;
    }

    @Override
    public void onSquareRoot() {
    }

    @Override
    public boolean onReciprocal() {
        return false;
    }

    @Override
    public boolean onRotateRight() {
        insertTokens(BitOperatorFactory.createRotateRight());
        return false;
    }

    @Override
    public void onLogBase() {
    }

    @Override
    public void onIntegral() {
    }

    @Override
    public boolean inputLetterA() {
        // A letter outside the current base (any letter in decimal, octal or binary) only
        // refreshes the preview.
        if (!base.isValidDigit('A')) {
            onInputChanged();
            return false;
        }

        int position = display.getCursorIndex2();

        // Inserts at the cursor and then advances it by one; with "12|3" and the cursor at 2, the
        // input becomes "12A3" and the cursor moves to 3.
        input.add(position, TokenFactory.digitA());
        display.setExpression(input);
        display.setCursorIndex2(display.getCursorIndex2() + 1);
        onInputChanged();
        return false;
    }

    @Override
    public boolean inputLetterB() {
        if (!base.isValidDigit('B')) {
            onInputChanged();
            return false;
        }

        int position = display.getCursorIndex2();

        input.add(position, TokenFactory.digitB());
        display.setExpression(input);
        display.setCursorIndex2(display.getCursorIndex2() + 1);
        onInputChanged();
        return false;
    }

    @Override
    public boolean inputLetterC() {
        if (!base.isValidDigit('C')) {
            onInputChanged();
            return false;
        }

        int position = display.getCursorIndex2();

        input.add(position, TokenFactory.digitC());
        display.setExpression(input);
        display.setCursorIndex2(display.getCursorIndex2() + 1);
        onInputChanged();
        return false;
    }

    @Override
    public boolean inputLetterD() {
        if (!base.isValidDigit('D')) {
            onInputChanged();
            return false;
        }

        int position = display.getCursorIndex2();

        input.add(position, TokenFactory.digitD());
        display.setExpression(input);
        display.setCursorIndex2(display.getCursorIndex2() + 1);
        onInputChanged();
        return false;
    }

    @Override
    public boolean inputLetterE() {
        if (!base.isValidDigit('E')) {
            onInputChanged();
            return false;
        }

        int position = display.getCursorIndex2();

        input.add(position, TokenFactory.digitE());
        display.setExpression(input);
        display.setCursorIndex2(display.getCursorIndex2() + 1);
        onInputChanged();
        return false;
    }

    @Override
    public boolean inputLetterF() {
        if (!base.isValidDigit('F')) {
            onInputChanged();
            return false;
        }

        int position = display.getCursorIndex2();

        input.add(position, TokenFactory.digitF());
        display.setExpression(input);
        display.setCursorIndex2(display.getCursorIndex2() + 1);
        onInputChanged();

        return false;
    }

    @Override
    public boolean onSummation() {
        return false;
    }

    @Override
    public void onDerivative() {
    }

    @Override
    public void onFactorial() {
    }

    @Override
    public boolean onPercent() {
        return false;
    }

    @Override
    public void onCubeRoot() {
    }

    @Override
    public void onCube() {
    }

    @Override
    public void onTenPower() {
    }

    @Override
    public boolean onNthRoot() {
        return false;
    }

    @Override
    public boolean onSquare() {
        // The four conversion keys target decimal (square), hexadecimal (power), octal (ln) and
        // binary (log), always converting from the current base.
        return convertBase(base, NumberBase.DECIMAL);
    }

    @Override
    public boolean onNaturalExp() {
        return false;
    }

    @Override
    public boolean onPower() {
        return convertBase(base, NumberBase.HEXADECIMAL);
    }

    @Override
    public boolean onPolar() {
        return false;
    }

    @Override
    public void onRectangular() {
    }

    @Override
    public boolean onLn() {
        return convertBase(base, NumberBase.OCTAL);
    }

    @Override
    public boolean onLog() {
        return convertBase(base, NumberBase.BINARY);
    }

    @Override
    public boolean onRandom() {
        return false;
    }

    @Override
    public void onRandomInt() {
    }

    @Override
    public void onPermutation() {
    }

    @Override
    public boolean onCombination() {
        return false;
    }

    @Override
    public void onPi() {
    }

    @Override
    public void onEuler() {
    }

    @Override
    public void onStore() {
    }

    @Override
    public void onMemoryPlus() {
    }

    @Override
    public void onMemoryMinus() {
    }

    @Override
    public boolean onDegreeMinuteSecond() {
        return inputLetterB();
    }

    @Override
    public void onOpenParenthesis() {
    }

    @Override
    public void onCloseParenthesis() {
    }

    @Override
    public void onComma() {
    }

    @Override
    public void onAnswer() {
    }

    @Override
    public void onPowerAlt() {
        super.onPowerClick();
    }

    @Override
    public void onDecimalPoint() {
    }

    @Override
    public void onNegativeSign() {
        inputLetterA();
    }

    @Override
    public void onInverseSin() {
    }

    @Override
    public void onInverseCos() {
    }

    /**
     * Each edit goes to the base class first and then starts a new asynchronous preview.
     */
    @Override
    protected void onInputChanged() {
        super.onInputChanged();
        previewResult();
    }

    @Override
    public void updateStatus() {
        super.updateStatus();
        // The message is the enum name of the base followed by the value of `getBits()` and the
        // word "bits" in parentheses.
        display.onMessage(base.name() + "(" + bitSize.getBits() + " bits)");
    }

    @Override
    public boolean onShiftLeft() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createShiftLeftOperator()});
        return false;
    }

    /**
     * Evaluates the input read in `oldBase`, writes the result in `newBase`, and makes that result
     * the new input with the cursor at its end. `base` is updated only after evaluation succeeds,
     * so on an exception the error handler runs and the base stays as it was. The preview and the
     * status line then use the new base. The method returns true whether or not the conversion
     * succeeded.
     */
    @Override
    public synchronized boolean convertBase(final NumberBase oldBase, final NumberBase newBase) {

        try {
            setInputCell(presenter.evaluate(input, oldBase, newBase));
            display.setExpression(getCurrentCell());
            display.setCursorIndex2(getCurrentCell().size());
            display.onExpression(new Cell());
            base = newBase;
            bitSize = getSettings().getBitWidth();
            onInputChanged();
            updateStatus();
        } catch (Exception exception) {
            getErrorHandler().handleException(exception);

        }

        return true;
    }


    /**
     * The settings get the new width before the preview re-runs, so the preview uses it. The
     * status is refreshed afterwards.
     */
    public boolean setBitSize(final OperatorTable.BitWidth newBitSize) {
        // The settings are written first, because the preview started by `onInputChanged` reads
        // the width from them.
        getSettings().setBitWidth(newBitSize);
        this.bitSize = newBitSize;
        onInputChanged();
        updateStatus();
        return false;
    }

    @Override
    public boolean evaluate(CalcTask.ResultCallback... callbacks) {
        // The call returns true right away, before the result arrives. On success, the result is
        // shown, saved to history and stored, and the EVAL_RESULT mode then routes the next key
        // through `handleButtonClick`.
        presenter.evaluateAsync(input, base, base, new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                display.showResultForEdit(result);
                display.setCursorEnable2(false);
                saveHistory(result);
                setResult(result);
                setDisplayMode(DisplayMode.EVAL_RESULT);
            }

            @Override
            public void onError(Exception exception) {
                getErrorHandler().handleException(exception);
            }
        });
        return true;
    }

    @Override
    protected Mode getMode() {
        return getModeType();
    }

    /**
     * The function keys map as follows: A is AND, B is NAND, C is OR, D is NOR, E is XOR, F is
     * XNOR and G is NOT; G inserts without `prepareInsert`.
     */
    public boolean inputFunctionA() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createAndOperator()});
        return false;
    }

    public boolean inputFunctionC() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createOrOperator()});
        return false;
    }

    public boolean inputFunctionE() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createXorOperator()});
        return false;
    }

    public boolean inputFunctionG() {
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createNotOperator()});
        return false;
    }

    public void inputFunctionB() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createNandOperator()});
    }

    public void inputFunctionD() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createNorOperator()});
    }

    public void inputFunctionF() {
        prepareInsert();
        insertTokens(new Token[]{casio.token.factory.TokenFactory.createXnorOperator()});
    }
}
