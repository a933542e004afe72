package casio.calculator.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Supplier;

import casio.calculator.CalculatorContract;
import casio.calculator.compute.ComputeSetListener;
import casio.calculator.dialogs.VariableFragment;
import casio.calculator.display.DisplayFlags;
import casio.calculator.display.DisplayMode;
import casio.calculator.menu.statistics.AlgebraMenu;
import casio.calculator.menu.statistics.BooleanMenu;
import casio.calculator.menu.statistics.CombinatoricsMenu;
import casio.calculator.menu.statistics.EngineerSymbolMenu;
import casio.calculator.menu.statistics.HypergeometricMenuProvider;
import casio.calculator.menu.statistics.PolynomialMenu;
import casio.calculator.menu.statistics.StatisticsMenuProvider;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.e.a.result.ElementwiseResult;
import casio.e.a.result.MatrixResult;
import casio.e.a.result.OutputResult;
import casio.editor.token.Token;
import casio.engine.calc.task.CalcTask;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.token.bracket.BracketTokens;
import casio.engine.token.bracket.ElementTypeMapper;
import casio.engine.token.bracket.FunctionFactory;
import casio.engine.token.function.BitOperator;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.expr.node.ConstantFactory;
import casio.expr.vector.VectorFactory;
import casio.history.store.HistoryEntry;
import casio.history.store.HistoryStore;
import casio.history.store.JsonHistoryStore;
import casio.matrix.token.MatrixTokenFactory;
import casio.operator.OperatorFactory2;
import casio.serialize.BundleSerializer;
import casio.token.TokenType;
import casio.tokens.TokenFactory;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

/**
 * The key handler of a calculator mode: it holds the expression being typed, edits it at the
 * display's cursor as keys are pressed, and has the presenter evaluate it on "=". Each mode
 * extends it and overrides the hooks its keys need. It is pushed on the keyboard's stack of
 * handlers by {@link FullKeyboardFragment}, which hands it every key click.
 *
 * @param <V> the display of the mode
 * @param <P> the presenter that evaluates for the mode
 */
public abstract class BaseCalculatorPresenter<V extends CalculatorContract.BaseView,
        P extends CalculatorContract.BasePresenter> extends Fragment implements KeyboardHost {

    private static final String INPUT_KEY = "KEY_INPUT";
    protected P presenter;
    protected V display;
    /**
     * The expression being typed; the display shows it and keeps the cursor in it.
     */
    protected Cell input = new Cell();
    protected OutputResult lastResult;
    protected DisplayMode displayMode = DisplayMode.NORMAL;
    private CommandMode commandMode = CommandMode.NORMAL;
    private boolean hypMode;
    private boolean decimalResult;
    private boolean recordHistory = true;
    private HistoryStore<HistoryEntry> history;

    /**
     * The mode whose keys this handler serves.
     */
    protected abstract Mode getMode();

    // Presenter and display

    @Override
    @SuppressWarnings("unchecked")
    public void setModeListener(CalculatorContract.BasePresenter presenter) {
        this.presenter = (P) presenter;
        this.display = presenter == null ? null : (V) presenter.getView2();
        onRefresh();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    public V getDisplayView() {
        return display;
    }

    /**
     * Evaluation errors go to the presenter, which shows their text.
     */
    public P getErrorHandler() {
        return presenter;
    }

    protected Context getHostContext() {
        return presenter != null ? presenter.getActivity() : getContext();
    }

    /**
     * The settings an evaluation of this mode runs with.
     */
    public EvaluateConfig createSettings() {
        return presenter.getCalculator();
    }

    /**
     * What "=" runs on the input; null lets the presenter use its own evaluator.
     */
    protected CalcTask.HandlerEvaluator createEvaluator() {
        return null;
    }

    @Override
    public HistoryStore<HistoryEntry> getHistory() {
        if (history == null && getHostContext() != null) {
            history = new JsonHistoryStore(getHostContext(), getMode());
        }
        return history;
    }

    // State

    @Override
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public CommandMode getCommandMode() {
        return commandMode;
    }

    /**
     * Puts every key in the given mode and shows it in the status bar.
     */
    protected void setCommandMode(CommandMode mode) {
        this.commandMode = mode;
        if (presenter != null) presenter.getInputView().setDisplayMode(mode);
        updateStatus();
    }

    @Override
    public boolean isAlphaActive() {
        return commandMode == CommandMode.ALPHA;
    }

    @Override
    public boolean isResultShown() {
        return displayMode == DisplayMode.EVAL_RESULT;
    }

    @Override
    public OutputResult getOutputResult() {
        return lastResult;
    }

    @Override
    public boolean hasOutput() {
        return lastResult != null;
    }

    @Override
    public Cell getCurrentCell() {
        return input;
    }

    @Override
    public void setInputCell(Cell inputCell) {
        input = inputCell == null ? new Cell() : new Cell(inputCell);
        if (display != null) {
            display.setExpression(input);
            display.setCursorIndex2(input.size());
        }
    }

    /**
     * Shows the SHIFT, ALPHA and STO indicators and the mode of the screen.
     */
    public void updateStatus() {
        if (display == null) return;
        display.updateStatus(new DisplayFlags()
                .setShiftVisible(commandMode == CommandMode.SHIFT)
                .setAlphaVisible(commandMode == CommandMode.ALPHA)
                .setStoreVisible(commandMode == CommandMode.STORE)
                .setFormula(getMode()));
    }

    @Override
    public void onActivated() {
        onRefresh();
    }

    @Override
    public void onDeactivated() {
        setCommandMode(CommandMode.NORMAL);
    }

    @Override
    public void onModeChanged() {
        onRefresh();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void refreshDisplay() {
        onRefresh();
    }

    @Override
    public void updateDisplay() {
        onRefresh();
    }

    @Override
    public void notifyChanged() {
        onInputChanged();
    }

    /**
     * Shows the input again, as after a change of mode or settings.
     */
    protected void onRefresh() {
        if (display == null) return;
        display.setExpression(input);
        updateStatus();
    }

    /**
     * Called after every change of the input.
     */
    protected void onInputChanged() {
    }

    @Override
    public void onPreferenceChanged(SharedPreferences prefs, String key) {
        onRefresh();
    }

    /**
     * The display keeps the expression between runs; a mode that keeps more state saves it here.
     */
    @Override
    public void savePreferences(SharedPreferences.Editor editor) {
    }

    @Override
    public void loadPreferences(SharedPreferences prefs) {
    }

    /**
     * The input goes through the Bundle as the display's expression does, so that a recreated
     * activity goes on typing into it.
     */
    @Override
    public void saveState(Bundle outState) {
        new BundleSerializer(getHostContext()).writeBundle(outState, INPUT_KEY, input);
    }

    @Override
    public void restoreState(Bundle args) {
        Cell saved = new BundleSerializer(getHostContext()).readBundle(args, INPUT_KEY, Cell.class, true);
        if (saved != null) setInputCell(saved);
    }

    // Keys

    /**
     * Runs the command the key has for the current mode. While a result is shown, a key first
     * decides whether the result is kept, continued (an operator starts from Ans) or left for new
     * input.
     */
    @Override
    public boolean onKeyClick(View view) {
        int id = view.getId();
        if (onKeyPressed(id)) return true;
        if (isResultShown() && handleResultKey(id)) return true;
        boolean handled = false;
        CommandMode before = commandMode;
        if (view instanceof CommandButton) {
            handled = ((CommandButton) view).execute(this);
            if (!handled) onUnhandledCommand();
        }
        // SHIFT, ALPHA and STO last for one key only.
        if (before != CommandMode.NORMAL && before == commandMode) {
            setCommandMode(CommandMode.NORMAL);
        }
        return handled;
    }

    /**
     * Called first with the id of every key; true consumes the key.
     */
    public boolean onKeyPressed(int id) {
        return false;
    }

    /**
     * Called when a key's command did not report that it handled the key.
     */
    protected void onUnhandledCommand() {
        onInputChanged();
    }

    /**
     * Keys that leave a shown result in place: the state keys, the cursor keys and the operators,
     * which go on from the result.
     */
    public boolean keepsResult(int id) {
        switch (id) {
            case R.id.btn_shift:
            case R.id.btn_alpha:
            case R.id.btn_equals:
            case R.id.btn_hyp:
            case R.id.btn_calc:
            case R.id.btn_s_to_d:
            case R.id.txt_output_type:
            case R.id.btn_rcl:
            case R.id.btn_modes:
            case R.id.btn_left:
            case R.id.btn_right:
            case R.id.btn_up:
            case R.id.btn_down:
            case R.id.btn_delete:
            case R.id.btn_add:
            case R.id.btn_subtract:
            case R.id.btn_multiply:
            case R.id.btn_divied:
            case R.id.btn_power:
            case R.id.btn_square:
            case R.id.btn_reciprocal:
                return true;
        }
        return false;
    }

    private boolean handleResultKey(int id) {
        if (keepsResult(id)) {
            switch (id) {
                case R.id.btn_shift:
                case R.id.btn_alpha:
                case R.id.btn_equals:
                case R.id.btn_hyp:
                case R.id.btn_calc:
                case R.id.btn_s_to_d:
                case R.id.txt_output_type:
                case R.id.btn_modes:
                case R.id.btn_up:
                case R.id.btn_down:
                    return false;
                case R.id.btn_left:
                case R.id.btn_delete:
                    backToInput(input.size());
                    return true;
                case R.id.btn_right:
                    backToInput(0);
                    return true;
                case R.id.btn_rcl:
                    break;
                default:
                    resetResult();
                    insertAnswer();
            }
        } else {
            resetResult();
            input.clear();
            if (display != null) display.setCursorIndex2(0);
        }
        setDisplayMode(DisplayMode.NORMAL);
        return false;
    }

    /**
     * Leaves a shown result to edit the expression again, with the cursor at the given position.
     */
    private void backToInput(int cursor) {
        resetResult();
        setDisplayMode(DisplayMode.NORMAL);
        if (display != null) {
            display.setExpression(input);
            display.setCursorEnable2(true);
            display.setCursorIndex2(cursor);
        }
    }

    public boolean onShiftClick(View view) {
        setCommandMode(commandMode == CommandMode.SHIFT ? CommandMode.NORMAL : CommandMode.SHIFT);
        return true;
    }

    public boolean onAlphaClick(View view) {
        setCommandMode(commandMode == CommandMode.ALPHA ? CommandMode.NORMAL : CommandMode.ALPHA);
        return true;
    }

    /**
     * HYP: the next sin, cos or tan is hyperbolic.
     */
    public boolean onHypClick(View view) {
        hypMode = !hypMode;
        return true;
    }

    /**
     * CALC: asks the value of each variable of the input in turn, then evaluates it; an input
     * without variables is evaluated as "=" does.
     */
    public boolean onCalcClick(View view) {
        ArrayList<BaseExpression> variables =
                ComputeSetListener.collectUniqueItems(Collections.singletonList(input).iterator());
        if (variables.isEmpty() || presenter == null) return evaluate(new CalcTask.ResultCallback[0]);
        presenter.getInputView().pushKeyboardListener2(new ComputeSetListener(variables.iterator()));
        return true;
    }

    /**
     * Leaves a handler pushed over the mode's own, as CALC's prompts are: the one below takes
     * the keys again.
     */
    protected void cancelCompute() {
        CalculatorContract.CalculatorState keys = presenter == null ? null : presenter.getInputView();
        if (keys != null && keys.getPresenter() == this) keys.popKeyboardListener2();
    }

    /**
     * OPTN: the menu of the mode's functions; by default the common functions.
     */
    public boolean onMenuClick(View view) {
        new EngineerSymbolMenu(presenter).show(this, view);
        return true;
    }

    public boolean onShiftMenuClick(View view) {
        return onMenuClick(view);
    }

    public boolean onStatClick(View view) {
        return false;
    }

    public boolean onStatLongClick(View view) {
        return false;
    }

    /**
     * The back key, while this mode has something to leave (an editor); true when it did.
     */
    public boolean handleBackPress() {
        return false;
    }

    @Override
    public boolean onViewTouch(View view) {
        return handleDeleteTouch(view);
    }

    protected boolean handleDeleteTouch(View view) {
        return false;
    }

    @Override
    public boolean onViewLongClick(View view) {
        handleLongClick();
        return false;
    }

    protected void handleLongClick() {
    }

    public boolean onUpClick() {
        if (display != null) display.moveCursorUp();
        return true;
    }

    public boolean onDownClick() {
        if (display != null) display.moveCursorDown();
        return true;
    }

    public boolean onLeftClick() {
        if (display != null) display.moveCursorLeft();
        return true;
    }

    public boolean onRightClick() {
        if (display != null) display.moveCursorRight();
        return true;
    }

    @Override
    public void moveLeft() {
        onLeftClick();
    }

    @Override
    public void moveRight() {
        onRightClick();
    }

    @Override
    public void moveUp() {
        onUpClick();
    }

    @Override
    public void moveDown() {
        onDownClick();
    }

    @Override
    public void setSelection(int pos) {
        if (display != null) display.setCursorIndex2(pos);
    }

    @Override
    public void setCursorPosition(int row, int col) {
        setSelection(col);
    }

    @Override
    public void scrollToEnd() {
        setSelection(input.size());
    }

    // Editing

    /**
     * Called before tokens go into the input: a shown result is left first.
     */
    protected void prepareInsert() {
        if (isResultShown()) {
            resetResult();
            setDisplayMode(DisplayMode.NORMAL);
        }
    }

    /**
     * Puts the tokens in at the cursor. An empty box at the cursor is replaced, and the cursor
     * goes to the first empty box among the new tokens, or after them. A function token put in
     * alone comes with its opening bracket, as the function keys type it.
     */
    @Override
    public boolean insertTokens(Token... tokens) {
        if (tokens.length == 1 && tokens[0] instanceof BitOperator && tokens[0].getType() == TokenType.FUNCTION) {
            tokens = new Token[]{tokens[0], FunctionFactory.openBracket()};
        }
        prepareInsert();
        int at = display != null ? Math.min(display.getCursorIndex2(), input.size()) : input.size();
        if (at < input.size() && input.get(at).getType() == TokenType.EMPTY_BLOCK) {
            input.remove(at);
        } else if (at > 0 && input.get(at - 1).getType() == TokenType.EMPTY_BLOCK) {
            input.remove(--at);
        }
        input.insertEach(at, tokens);
        int cursor = at + tokens.length;
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i].getType() == TokenType.EMPTY_BLOCK) {
                cursor = at + i;
                break;
            }
        }
        if (display != null) {
            display.setExpression(input);
            display.setCursorIndex2(cursor);
        }
        onInputChanged();
        return false;
    }

    @Override
    public void insert(Token token) {
        insertTokens(token);
    }

    @Override
    public void applyBitOperator(BitOperator operator) {
        insertTokens(operator, FunctionFactory.openBracket());
    }

    /**
     * DEL: removes the token before the cursor. A function name goes with its opening bracket,
     * and a bracket or bar of a drawn structure (a fraction, root, exponent) takes the structure's
     * whole frame with it; what was typed inside stays.
     */
    public boolean handleDeletePress() {
        int at = display != null ? Math.min(display.getCursorIndex2(), input.size()) : input.size();
        if (at == 0) return false;
        int removed = removeAt(at - 1);
        if (display != null) {
            display.setExpression(input);
            display.setCursorIndex2(at - removed);
        }
        onDelete();
        onInputChanged();
        return false;
    }

    /**
     * Removes the token at the index, with the frame it belongs to, and returns how many tokens
     * up to that index went.
     */
    private int removeAt(int k) {
        Token token = input.get(k);
        int open = -1;
        if (isHead(token) && k + 1 < input.size() && isBracket(k + 1, true)) open = k + 1;
        else if (isBracket(k, true)) open = k;
        else if (isBracket(k, false) && token.getType() != TokenType.B_PARENTHESES_CLOSE) open = enclosingOpen(k);
        else if (token.getType() == TokenType.OPERATOR_FRACTION) open = enclosingOpen(k);
        if (open >= 0 && input.get(open).getType() == TokenType.B_PARENTHESES_OPEN) {
            // a function typed as "name(" goes with its bracket; the ")" is a key of its own
            boolean named = open > 0 && isHead(input.get(open - 1));
            input.remove(open);
            if (named) input.remove(open - 1);
            return named ? 2 : 1;
        }
        if (open < 0) {
            input.remove(k);
            return 1;
        }
        int outer = enclosingOpen(open);
        if (input.get(open).getType() == TokenType.B_TERM_OPEN && outer >= 0
                && input.get(outer).getType() == TokenType.B_FRACTION_OPEN) {
            open = outer;
        }
        int start = open > 0 && isHead(input.get(open - 1)) ? open - 1 : open;
        int frameDepth = input.get(open).getType() == TokenType.B_FRACTION_OPEN ? 2 : 1;
        int removed = 0;
        int depth = 0;
        ArrayList<Token> kept = new ArrayList<>();
        for (int i = start; i < input.size(); i++) {
            Token t = input.get(i);
            boolean frame;
            if (isBracket(i, true)) {
                frame = ++depth <= frameDepth;
            } else if (isBracket(i, false)) {
                frame = depth-- <= frameDepth;
            } else {
                frame = i == start || (depth <= frameDepth && (t.getType() == TokenType.OPERATOR_FRACTION
                        || t.getType() == TokenType.EMPTY_BLOCK));
            }
            if (frame && i <= k) removed++;
            if (!frame) kept.add(t);
            if (depth == 0 && i > start) {
                input.subList(start, i + 1).clear();
                input.addAll(start, kept);
                return removed;
            }
        }
        input.remove(k);
        return 1;
    }

    private static boolean isHead(Token token) {
        return token instanceof BitOperator || token.getType() == TokenType.OPERATOR_POWER;
    }

    private boolean isBracket(int index, boolean opening) {
        Token t = input.get(index);
        return t instanceof ElementTypeMapper
                && (opening ? ((ElementTypeMapper) t).isOpening() : ((ElementTypeMapper) t).isClosing());
    }

    /**
     * The index of the opening bracket of the group around the given index, or -1.
     */
    private int enclosingOpen(int index) {
        int depth = 0;
        for (int i = index - 1; i >= 0; i--) {
            if (isBracket(i, false)) depth++;
            else if (isBracket(i, true) && depth-- == 0) return i;
        }
        return -1;
    }

    /**
     * AC: clears the input, the result and the keys' mode.
     */
    public boolean onClearClick() {
        onClearAll();
        onClearInput();
        return false;
    }

    /**
     * Empties the input and the shown result.
     */
    protected void onClearAll() {
        input.clear();
        resetResult();
        setDisplayMode(DisplayMode.NORMAL);
        decimalResult = false;
        setCommandMode(CommandMode.NORMAL);
        if (display != null) {
            display.setExpression(input);
            display.setCursorEnable2(true);
            display.setCursorIndex2(0);
            display.hideProgress();
        }
        onInputChanged();
    }

    @Override
    public void clearInput() {
        onClearAll();
    }

    @Override
    public void clearPending() {
        onClearAll();
    }

    public boolean onReset() {
        return handleReset();
    }

    protected boolean handleReset() {
        onClearAll();
        return true;
    }

    /**
     * Whether the keys are locked, as while a mode computes; AC still works.
     */
    protected boolean isInputDisabled() {
        return false;
    }

    /**
     * Shows the input again under the current settings.
     */
    protected void applySettings() {
        onRefresh();
    }

    /**
     * Leaves the keys' mode and any state a mode keeps while editing.
     */
    public void resetState() {
        setCommandMode(CommandMode.NORMAL);
    }

    /**
     * Removes the shown result; the input stays.
     */
    public void resetResult() {
        lastResult = null;
        if (display != null) display.onExpression(new Cell());
    }

    /**
     * Starts the input from the last answer, as an operator key does after a result.
     */
    public void insertAnswer() {
        input.clear();
        input.add(BuiltinFunctions.variable("Ans"));
        if (display != null) {
            display.setExpression(input);
            display.setCursorIndex2(input.size());
        }
    }

    /**
     * "=" on an empty input: brings back the last answer to go on from it.
     */
    public boolean handleEmptyInput() {
        showAnswer();
        return false;
    }

    protected void showAnswer() {
        if (lastResult != null) insertAnswer();
    }

    // Edit notifications of the modes

    public boolean onDelete() {
        return false;
    }

    public boolean onInsertAnswer() {
        return false;
    }

    public boolean onInsertFraction() {
        return false;
    }

    public boolean onInsertPower() {
        return false;
    }

    public boolean onInsertRoot() {
        return false;
    }

    public void onClearInput() {
    }

    public void onPaste() {
    }

    public void onUndo() {
    }

    public boolean onRedo() {
        return false;
    }

    public boolean onBackspace() {
        return false;
    }

    @Override
    public void undo() {
        onUndo();
    }

    @Override
    public void redo() {
        onRedo();
    }

    // Evaluation

    @Override
    public void evaluate() {
        evaluate(new CalcTask.ResultCallback[0]);
    }

    /**
     * "=": evaluates the input in the background and shows the result, or the error's text.
     * The callbacks hear of the result after the display.
     */
    public boolean evaluate(final CalcTask.ResultCallback... callbacks) {
        if (input.isEmpty()) return handleEmptyInput();
        if (presenter == null) return false;
        decimalResult = false;
        run(createSettings(), callbacks);
        return true;
    }

    private void run(EvaluateConfig config, final CalcTask.ResultCallback... callbacks) {
        final boolean record = recordHistory;
        recordHistory = true;
        CalcTask.ResultCallback callback = new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                if (display != null) display.hideProgress();
                setResult(result);
                if (record) saveHistory(result);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                if (display != null) {
                    display.showResultForEdit(result);
                    display.scrollDisplayLeft();
                }
                for (CalcTask.ResultCallback c : callbacks) c.onResult(result);
            }

            @Override
            public void onError(Exception e) {
                if (display != null) display.hideProgress();
                getErrorHandler().handleException(e);
                for (CalcTask.ResultCallback c : callbacks) c.onError(e);
            }
        };
        CalcTask.HandlerEvaluator evaluator = createEvaluator();
        Cell expression = new Cell(input);
        if (evaluator != null) {
            // with the mode's own settings, such as the statistics type of STAT
            presenter.runTaskWithCalculator(expression, (cell, fresh) -> evaluator.evaluate(cell, config), callback);
        } else {
            presenter.evaluateWith(expression, callback, config);
        }
    }

    /**
     * Keeps the result as the last answer (Ans); a vector or matrix result also as VctAns or
     * MatAns.
     */
    public void setResult(OutputResult result) {
        lastResult = result;
        if (result != null && result.getOutput() != null) {
            BuiltinFunctions.setAnswer(result.getOutput());
        }
        if (result instanceof ElementwiseResult) {
            VectorFactory.setAnswerFrom(((MatrixResult) result).getMatrix());
        } else if (result instanceof MatrixResult) {
            MatrixTokenFactory.updateValue(((MatrixResult) result).getMatrix());
        }
    }

    /**
     * Writes the calculation, the input and its result, into the mode's history.
     */
    protected void saveHistory(OutputResult result) {
        HistoryStore<HistoryEntry> store = getHistory();
        if (store != null && result.getOutput() != null) {
            store.add(new HistoryEntry(new Cell(input), result.getOutput(), getMode()));
        }
    }

    /**
     * Tells that the key can't be used while a matrix or table is being edited.
     */
    protected void rejectWhileEditing() {
        if (display != null) display.showToast(R.string.not_while_editing);
    }

    /**
     * Whether the keys act on the edited matrix rather than on the input: so while nothing is
     * typed.
     */
    protected boolean isMatrixFocused() {
        return input.isEmpty();
    }

    protected void prepareEvaluation() {
        if (display != null) display.showProgress();
    }

    /**
     * S⇔D: shows the result as a decimal, or again in its exact form.
     */
    public Boolean toggleDecimalFraction() {
        if (!isResultShown() || presenter == null || input.isEmpty()) return false;
        boolean decimal = !decimalResult;
        EvaluateConfig config = createSettings();
        config.setCalculateType(decimal ? NumberFormat.DECIMAL : NumberFormat.SYMBOLIC);
        recordHistory = false;
        run(config);
        decimalResult = decimal;
        return true;
    }

    /**
     * a b/c ⇔ d/c: the mixed form of a fraction result is the engine's; here the result is shown
     * again in its exact form.
     */
    public Boolean toggleMixedFraction() {
        if (!isResultShown() || presenter == null) return false;
        decimalResult = false;
        EvaluateConfig config = createSettings();
        config.setCalculateType(NumberFormat.SYMBOLIC);
        recordHistory = false;
        run(config);
        return true;
    }

    // Token builders

    private static Token emptyBlock() {
        return casio.editor.token.BlockTokenFactory.createEmptyBlock();
    }

    private static ElementTypeMapper bracket(TokenType type) {
        boolean open = type.name().endsWith("_OPEN");
        return new ElementTypeMapper("", open ? "(" : ")", type);
    }

    /**
     * A function and its opening bracket: the shown text and the engine's name.
     */
    private static Token[] function(String shown, String name) {
        return new Token[]{BracketTokens.create(shown, name), FunctionFactory.openBracket()};
    }

    /**
     * A function whose argument is drawn in a frame of its own, such as √ over its radicand.
     */
    private static Token[] framed(String shown, String name, TokenType type, TokenType open) {
        BitOperator head = new BitOperator(name, type);
        head.setDisplayText(shown);
        return new Token[]{head, bracket(open), emptyBlock(), bracket(ElementTypeMapper.toElementType(open))};
    }

    private static Token[] superscript(Token... exponent) {
        Token[] tokens = new Token[exponent.length + 3];
        tokens[0] = OperatorFactory2.createPower();
        tokens[1] = bracket(TokenType.B_SUPERSCRIPT_OPEN);
        System.arraycopy(exponent, 0, tokens, 2, exponent.length);
        tokens[tokens.length - 1] = bracket(TokenType.B_SUPERSCRIPT_CLOSE);
        return tokens;
    }

    // Key actions

    public void onDecimalClick() {
        insertTokens(TokenFactory.decimalSeparator());
    }

    public void onNegateClick() {
        insertTokens(OperatorFactory2.createNegative());
    }

    public boolean onFractionClick() {
        insertTokens(bracket(TokenType.B_FRACTION_OPEN), bracket(TokenType.B_TERM_OPEN), emptyBlock(),
                bracket(TokenType.B_TERM_CLOSE), OperatorFactory2.createFraction(),
                bracket(TokenType.B_TERM_OPEN), emptyBlock(), bracket(TokenType.B_TERM_CLOSE),
                bracket(TokenType.B_FRACTION_CLOSE));
        return onInsertFraction();
    }

    public boolean onPowerClick() {
        insertTokens(superscript(emptyBlock()));
        return onInsertPower();
    }

    public boolean onSquareClick() {
        insertTokens(superscript(TokenFactory.digitTwo()));
        return onInsertPower();
    }

    public void insertCube() {
        insertTokens(superscript(TokenFactory.digitThree()));
    }

    public boolean onSqrtClick() {
        insertTokens(framed("\u221a", "Sqrt", TokenType.FUN_SQRT, TokenType.B_SQRT_OPEN));
        return onInsertRoot();
    }

    public void insertCbrt() {
        insertTokens(function("\u221b", "CubeRoot"));
    }

    /**
     * x√y: the root of a given degree, Surd(y, x).
     */
    public void insertSurd() {
        insertTokens(function("Surd", "Surd"));
    }

    public Boolean insertReciprocal() {
        insertTokens(superscript(OperatorFactory2.createNegative(), TokenFactory.digitOne()));
        return false;
    }

    public void insertTenPower() {
        insertTokens(TokenFactory.digitOne(), TokenFactory.digitZero());
        insertTokens(superscript(emptyBlock()));
    }

    public void insertExp() {
        insertTokens(OperatorFactory2.createExp());
    }

    public void insertNegative() {
        onNegateClick();
    }

    public void insertFactorial() {
        insertTokens(OperatorFactory2.createFactorial());
    }

    public void insertPercent() {
        insertTokens(OperatorFactory2.createPercent());
    }

    public void insertOpenParenthesis() {
        insertTokens(FunctionFactory.openBracket());
    }

    public void insertCloseParenthesis() {
        insertTokens(FunctionFactory.closeBracket());
    }

    public void insertSeparator() {
        insertTokens(casio.editor.token.TokenFactory.createTermSeparator());
    }

    public void insertPolar() {
        insertTokens(OperatorFactory2.createPolar());
    }

    public void insertImaginary() {
        insertTokens(ConstantFactory.createImaginary());
    }

    public void insertPi() {
        insertTokens(ConstantFactory.createPi());
    }

    public void insertEuler() {
        insertTokens(ConstantFactory.createEuler());
    }

    public void insertDegree() {
        insertTokens(casio.editor.token.TokenFactory.createDegree());
    }

    public Boolean insertAns() {
        insertTokens(BuiltinFunctions.variable("Ans"));
        return onInsertAnswer();
    }

    public void insertPreAns() {
        insertTokens(BuiltinFunctions.variable("PreAns"));
    }

    public Boolean insertLogN() {
        Token head = BracketTokens.create("log", "Log");
        insertTokens(head, FunctionFactory.openBracket(), emptyBlock(),
                casio.editor.token.TokenFactory.createTermSeparator(), emptyBlock(), FunctionFactory.closeBracket());
        return false;
    }

    public void insertLog10() {
        insertTokens(function("log", "Log10"));
    }

    public void insertLn() {
        insertTokens(function("ln", "Log"));
    }

    public void insertExpE() {
        insertTokens(ConstantFactory.createEuler());
        insertTokens(superscript(emptyBlock()));
    }

    public void insertSum() {
        insertTokens(loop("\u03a3", "Sum"));
    }

    public void insertProduct() {
        insertTokens(loop("\u03a0", "Product"));
    }

    /**
     * ∫ from a to b: Integrate(f, {x, a, b}).
     */
    public void insertDefinedIntegral() {
        insertTokens(loop("\u222b", "Integrate"));
    }

    private static Token[] loop(String shown, String name) {
        ArrayList<Token> tokens = new ArrayList<>();
        tokens.add(BracketTokens.create(shown, name));
        tokens.add(FunctionFactory.openBracket());
        tokens.add(emptyBlock());
        tokens.add(casio.editor.token.TokenFactory.createTermSeparator());
        tokens.add(BracketTokens.create("", "List"));
        tokens.add(FunctionFactory.openBracket());
        tokens.add(BuiltinFunctions.variableX());
        tokens.add(casio.editor.token.TokenFactory.createTermSeparator());
        tokens.add(emptyBlock());
        tokens.add(casio.editor.token.TokenFactory.createTermSeparator());
        tokens.add(emptyBlock());
        tokens.add(FunctionFactory.closeBracket());
        tokens.add(FunctionFactory.closeBracket());
        return tokens.toArray(new Token[0]);
    }

    public void insertAbs2() {
        insertTokens(framed("Abs", "Abs", TokenType.FUN_ABS, TokenType.B_ABS_OPEN));
    }

    public void insertVariableX() {
        insertTokens(BuiltinFunctions.variableX());
    }

    public void insertVariableY() {
        insertTokens(BuiltinFunctions.variableY());
    }

    public void insertVariableZ() {
        insertTokens(BuiltinFunctions.varZ());
    }

    public Boolean insertVariableA() {
        return insertVariable("A");
    }

    public Boolean insertVariableB() {
        return insertVariable("B");
    }

    public Boolean insertVariableC() {
        return insertVariable("C");
    }

    public Boolean insertVariableD() {
        return insertVariable("D");
    }

    /**
     * In STO mode a variable key stores the last answer into the variable; otherwise it types the
     * variable.
     */
    public Boolean insertVariable(String name) {
        if (commandMode == CommandMode.STORE) {
            if (lastResult != null && lastResult.getOutput() != null) {
                BuiltinFunctions.variable(name).assign(lastResult.getOutput());
            }
            setCommandMode(CommandMode.NORMAL);
            return true;
        }
        insertTokens(BuiltinFunctions.variable(name));
        return false;
    }

    public boolean onVariableAClick() {
        return insertVariableA();
    }

    public boolean onVariableBClick() {
        return insertVariableB();
    }

    public boolean onVariableCClick() {
        return insertVariableC();
    }

    public boolean onVariableDClick() {
        return insertVariableD();
    }

    /**
     * STO: the next variable key stores the last answer.
     */
    public void enterStoreMode() {
        setCommandMode(CommandMode.STORE);
    }

    /**
     * RCL: shows the variables to choose from.
     */
    public Boolean recallVariable() {
        onVariablesClick();
        return true;
    }

    public void onVariablesClick() {
        if (presenter == null) return;
        VariableFragment variables = VariableFragment.newInstance();
        variables.setVariableStore(this);
        presenter.showFragment(variables);
    }

    /**
     * The history of every mode, whose picked entry comes back to the calculator.
     */
    @Override
    public void showHistory() {
        if (presenter != null && presenter.getInputView() instanceof BaseKeyboardFragment) {
            ((BaseKeyboardFragment) presenter.getInputView()).startSettingsActivity();
        }
    }

    /**
     * CLR: sets every memory variable to 0.
     */
    public Boolean clearVariables() {
        for (String name : BuiltinFunctions.VARIABLE_NAMES) {
            BuiltinFunctions.variable(name).assign(new Cell(TokenFactory.digitZero()));
        }
        return true;
    }

    /**
     * ENG: the result in engineering notation, a power of ten that is a multiple of three.
     */
    public void applyEng() {
        if (!isResultShown() || lastResult == null) return;
        input.clear();
        insertTokens(function("ENG", "EngineeringForm"));
        insertTokens(BuiltinFunctions.variable("Ans"), FunctionFactory.closeBracket());
        evaluate();
    }

    public boolean onSinClick() {
        insertTokens(trig("sin", "Sin"));
        return false;
    }

    public boolean onCosClick() {
        insertTokens(trig("cos", "Cos"));
        return false;
    }

    public boolean onTanClick() {
        insertTokens(trig("tan", "Tan"));
        return false;
    }

    private Token[] trig(String shown, String name) {
        if (!hypMode) return function(shown, name);
        hypMode = false;
        return function(shown + "h", name + "h");
    }

    public void insertCot() {
        insertTokens(function("cot", "Cot"));
    }

    public void insertArccot() {
        insertTokens(function("cot\u207b\u00b9", "ArcCot"));
    }

    /**
     * Number keys in the modes that take a count.
     */
    public boolean onKeyInput(int count) {
        return false;
    }

    /**
     * OPTN key of the ClassWiz keyboard: the mode's menu.
     */
    public Boolean showOptions(View anchor) {
        return onMenuClick(anchor);
    }

    /**
     * Inserts the function a menu chose, or a variable.
     */
    private void showFunctionMenu(String[] names, View anchor) {
        if (presenter == null) return;
        presenter.showMenu(names, insertPick(), anchor);
    }

    /**
     * CONST: the constant picked in the list is typed at the cursor.
     */
    public void openConstants() {
        if (presenter != null) presenter.openConstant(insertPick());
    }

    /**
     * CONV: the conversion picked in the sheet is typed at the cursor, after the value.
     */
    public void openConversions() {
        if (presenter != null) presenter.showFormatDialog(insertPick());
    }

    private CalcTask.ResultCallback insertPick() {
        return new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                if (result.getOutput() == null) return;
                for (Token token : result.getOutput()) insert(token);
            }

            @Override
            public void onError(Exception exception) {
            }
        };
    }

    public void showModeSelector(View view) {
        if (presenter != null) presenter.getInputView().showModeSelector(view);
    }

    // KeyboardHost

    @Override
    public void onBinaryButtonClick(int first, int second) {
        // a matrix of rows by columns empty cells, as a list of rows: {{□,□},{□,□}}
        insertTokens(list(first, () -> vector(second)));
    }

    @Override
    public void onUnaryButtonClick(int value) {
        insertTokens(vector(value));
    }

    /**
     * A vector of empty cells, as a list: {□,□,□}.
     */
    private static Token[] vector(int size) {
        return list(size, () -> new Token[]{emptyBlock()});
    }

    /**
     * A list of size items, each made by item, between braces: {a,b,c}.
     */
    private static Token[] list(int size, Supplier<Token[]> item) {
        ArrayList<Token> tokens = new ArrayList<>();
        tokens.add(new ElementTypeMapper("{", "{", TokenType.B_LIST_OPEN));
        for (int i = 0; i < size; i++) {
            if (i > 0) tokens.add(casio.editor.token.TokenFactory.createTermSeparator());
            Collections.addAll(tokens, item.get());
        }
        tokens.add(new ElementTypeMapper("}", "}", TokenType.B_LIST_CLOSE));
        return tokens.toArray(new Token[0]);
    }

    @Override
    public void setupStatButton(View view) {
        addModeCommand(view, CommandMode.SHIFT, new casio.e.a.support.ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View v) {
                return onStatClick(v);
            }
        });
    }

    @Override
    public void setupMatrixButton(View view) {
        addModeCommand(view, CommandMode.SHIFT, new casio.e.a.support.ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View v) {
                return onMenuClick(v);
            }
        });
    }

    @Override
    public void setupVectorButton(View view) {
        setupMatrixButton(view);
    }

    private static void addModeCommand(View view, CommandMode mode,
                                       casio.e.a.support.ViewCallback<Boolean, KeyboardHost> action) {
        if (view instanceof CommandButton) ((CommandButton) view).addCommands(new ButtonDescriptor(mode, action));
    }

    @Override
    public void showFunctionList() {
        showFunctionMenu(new String[]{"Sin", "Cos", "Tan", "ArcSin", "ArcCos", "ArcTan", "Sinh", "Cosh",
                "Tanh", "Log", "Log10", "Exp", "Sqrt", "Abs", "Floor", "Ceiling", "Round", "GCD", "LCM",
                "Max", "Min", "Mod", "Factorial", "Binomial", "Gamma", "Re", "Im", "Arg", "Conjugate"}, null);
    }

    @Override
    public void integral() {
        insertTokens(BracketTokens.openBracket(), FunctionFactory.openBracket(), emptyBlock(),
                casio.editor.token.TokenFactory.createTermSeparator(), BuiltinFunctions.variableX(),
                FunctionFactory.closeBracket());
    }

    @Override
    public void derivative() {
        insertTokens(BracketTokens.openDerivativeBracket(), FunctionFactory.openBracket(), emptyBlock(),
                casio.editor.token.TokenFactory.createTermSeparator(), BuiltinFunctions.variableX(),
                FunctionFactory.closeBracket());
    }

    @Override
    public void derivativeShift() {
        insertDefinedIntegral();
    }

    private Boolean apply(String shown, String name) {
        insertTokens(function(shown, name));
        return false;
    }

    @Override
    public Boolean factor() {
        return apply("Factor", "Factor");
    }

    @Override
    public void factorShift() {
        apply("FactorInteger", "FactorInteger");
    }

    @Override
    public Boolean expand() {
        return apply("Expand", "Expand");
    }

    @Override
    public Boolean simplifyExpr() {
        return apply("Simplify", "Simplify");
    }

    @Override
    public void simplify() {
        apply("Simplify", "Simplify");
    }

    @Override
    public void factorize() {
        apply("Factor", "Factor");
    }

    @Override
    public Boolean graph() {
        return false;
    }

    @Override
    public Boolean insertMatrix() {
        return apply("Matrix", "List");
    }

    @Override
    public Boolean insertAbs() {
        insertAbs2();
        return false;
    }

    @Override
    public void toPolarForm() {
        insertTokens(casio.editor.token.TokenFactory.createPolar());
    }

    @Override
    public void toRectangularForm() {
        insertTokens(casio.editor.token.TokenFactory.createComplexRect());
    }

    @Override
    public Boolean percent() {
        insertPercent();
        return false;
    }

    @Override
    public Boolean primeFactor() {
        return apply("FACT", "FactorInteger");
    }

    /**
     * M+ and M−: adds the last answer to the memory variable M, or takes it away.
     */
    @Override
    public Boolean memoryPlus() {
        return addToMemory(OperatorFactory2.createPlus());
    }

    @Override
    public Boolean memoryMinus() {
        return addToMemory(OperatorFactory2.createSubtract());
    }

    /**
     * M = M ± (the input, or the last answer when nothing is typed).
     */
    private Boolean addToMemory(Token operator) {
        if (presenter == null) return false;
        Cell expression = new Cell(BuiltinFunctions.variable("M"), operator, FunctionFactory.openBracket());
        expression.addAll(input.isEmpty() ? new Cell(BuiltinFunctions.variable("Ans")) : input);
        expression.add(FunctionFactory.closeBracket());
        presenter.evaluate(expression, new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                BuiltinFunctions.variable("M").assign(result.getOutput());
            }

            @Override
            public void onError(Exception exception) {
                getErrorHandler().handleException(exception);
            }
        });
        return true;
    }

    @Override
    public Boolean memoryClear() {
        BuiltinFunctions.variable("M").assign(new Cell(TokenFactory.digitZero()));
        return true;
    }

    @Override
    public Boolean memoryRecall() {
        insertTokens(BuiltinFunctions.variable("M"));
        return false;
    }

    @Override
    public Boolean ln() {
        insertLn();
        return false;
    }

    @Override
    public Boolean log10() {
        insertLog10();
        return false;
    }

    @Override
    public void sin() {
        onSinClick();
    }

    @Override
    public void arcsin() {
        insertTokens(function("sin\u207b\u00b9", "ArcSin"));
    }

    @Override
    public void cos() {
        onCosClick();
    }

    @Override
    public void arccos() {
        insertTokens(function("cos\u207b\u00b9", "ArcCos"));
    }

    @Override
    public void tan() {
        onTanClick();
    }

    @Override
    public void arctan() {
        insertTokens(function("tan\u207b\u00b9", "ArcTan"));
    }

    @Override
    public void cot() {
        insertCot();
    }

    @Override
    public void arccot() {
        insertArccot();
    }

    @Override
    public Boolean linearAlgebra(View anchor) {
        showFunctionMenu(new String[]{"Det", "Inverse", "Transpose", "Tr", "MatrixRank", "RowReduce",
                "Eigenvalues", "Eigenvectors", "Norm", "Cross", "Dot"}, anchor);
        return true;
    }

    @Override
    public Boolean numberTheory(View anchor) {
        new HypergeometricMenuProvider(presenter).show(this, anchor);
        return true;
    }

    @Override
    public Boolean booleanFunctions(View anchor) {
        new BooleanMenu(presenter).show(this, anchor);
        return true;
    }

    @Override
    public void otherFunctions(View anchor) {
        new PolynomialMenu(presenter).show(this, anchor);
    }

    @Override
    public void combinatorics(View anchor) {
        new CombinatoricsMenu(presenter).show(this, anchor);
    }

    @Override
    public void commonFunctions(View anchor) {
        new EngineerSymbolMenu(presenter).show(this, anchor);
    }

    @Override
    public void algebraFunctions(View anchor) {
        new AlgebraMenu(presenter, false).show(this, anchor);
    }

    @Override
    public void statisticsFunctions(View anchor) {
        new StatisticsMenuProvider(presenter, false).show(this, anchor);
    }

    private Boolean variable(String name) {
        insertTokens(BuiltinFunctions.variable(name));
        return false;
    }

    @Override
    public Boolean hasVarX() {
        return variable("X");
    }

    @Override
    public Boolean hasVarY() {
        return variable("Y");
    }

    @Override
    public Boolean hasVarR() {
        return variable("r");
    }

    @Override
    public Boolean hasVarS() {
        return variable("s");
    }

    @Override
    public Boolean hasVarT() {
        return variable("t");
    }

    @Override
    public Boolean hasVarU() {
        return variable("u");
    }

    @Override
    public Boolean hasVarV() {
        return variable("v");
    }

    @Override
    public Boolean hasVarZ() {
        return variable("z");
    }

    @Override
    public void activateVarT() {
        variable("T");
    }

    @Override
    public void activateVarU() {
        variable("U");
    }

    @Override
    public Boolean handleVarV() {
        return variable("V");
    }

    @Override
    public Boolean handleVarZ() {
        return variable("Z");
    }

    @Override
    public void onClickOne() {
        insertTokens(TokenFactory.digitOne());
    }

    @Override
    public void onClickTwo() {
        insertTokens(TokenFactory.digitTwo());
    }

    @Override
    public void onClickThree() {
        insertTokens(TokenFactory.digitThree());
    }

    @Override
    public void onClickFour() {
        insertTokens(TokenFactory.digitFour());
    }

    @Override
    public void onClickFive() {
        insertTokens(TokenFactory.digitFive());
    }

    @Override
    public void onClickSix() {
        insertTokens(TokenFactory.digitSix());
    }

    @Override
    public void onClickSeven() {
        insertTokens(TokenFactory.digitSeven());
    }

    @Override
    public void onClickEight() {
        insertTokens(TokenFactory.digitEight());
    }

    @Override
    public void onClickNine() {
        insertTokens(TokenFactory.digitNine());
    }

    @Override
    public void onClickZero() {
        insertTokens(TokenFactory.digitZero());
    }

    @Override
    public void onClickAdd() {
        insertTokens(OperatorFactory2.createPlus());
    }

    @Override
    public void onClickSubtract() {
        insertTokens(OperatorFactory2.createSubtract());
    }

    @Override
    public void onClickMultiply() {
        insertTokens(OperatorFactory2.createMultiply());
    }

    @Override
    public void onClickDivide() {
        insertTokens(OperatorFactory2.createDiv());
    }

    @Override
    public void onClickFrac() {
        onFractionClick();
    }

    @Override
    public void onClickSqrt() {
        onSqrtClick();
    }

    @Override
    public void onClickPlusMinus() {
        onNegateClick();
    }

    @Override
    public void onClickDecimalSeparator() {
        onDecimalClick();
    }

    @Override
    public void onClickOpenParentheses() {
        insertOpenParenthesis();
    }

    @Override
    public void onClickClosedParentheses() {
        insertCloseParenthesis();
    }

    @Override
    public void onClickAns() {
        insertAns();
    }

    @Override
    public Boolean onClickEquals(CalcTask.ResultCallback... callbacks) {
        return evaluate(callbacks);
    }

    @Override
    public void deleteAll() {
        onClearAll();
    }

    @Override
    public Boolean showRegressionGraph() {
        return false;
    }
}
