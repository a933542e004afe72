/*
 * Maps each key of the calculator keypad to the commands it runs in each mode, and registers the
 * key. A call to bindButton(root, id) goes to onButtonClick, which looks the id up under root and
 * hands the key either to its own overridable setup method or to the setupButton switch. Every
 * setup builds its ButtonDescriptors through on(), which wraps an Action so that the key handler
 * is resolved from the KeyboardHost only when the key is pressed. bind() then stores the list on
 * the button and registers it; a key that is missing, or is not a CommandButton, is skipped.
 */
package casio.calculator.keyboard.label.base;

import android.view.View;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.Arrays;

import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.BaseKeyboardPresenter;
import casio.e.a.support.ViewCallback;
import casio.operator.OperatorFactory;
import casio.operator.OperatorFactory2;
import casio.tokens.TokenFactory;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

/**
 * The commands of the keys of the natural-display keyboard, in NORMAL, SHIFT, ALPHA and STO mode.
 * Each key with a setup method of its own can be given other commands by a subclass; the labels
 * come from {@link BaseKeyTable}.
 */
public class BaseKeyboard extends BaseKeyboardPresenter {

    /**
     * A command acting on the key handler of the mode.
     */
    protected interface Action {
        /**
         * h is the handler resolved for this press and v is the pressed view; most commands ignore
         * v, while shift, alpha, modes, hyp and calc pass it on.
         */
        void run(BaseCalculatorPresenter handler, View view);
    }

    /**
     * The labels field is replaced right after the superclass constructor runs, so from then on
     * the key texts come from a BaseKeyTable built on the same fragment.
     */
    public BaseKeyboard(BaseKeyboardFragment fragment) {
        super(fragment);
        labels = new BaseKeyTable(fragment);
    }

    /**
     * The key handler that the commands edit the input through.
     */
    protected BaseCalculatorPresenter getInputHandler(KeyboardHost host) {
        // A plain cast, so if adapt returns something that is not a BaseCalculatorPresenter, every
        // command of every key throws ClassCastException when pressed.
        return (BaseCalculatorPresenter) adapt(host);
    }

    /**
     * The screen the keyboard is part of, where keys outside the keypad (the status bar) are.
     */
    protected View getRootView() {
        // The window's decor view holds the whole screen, so findViewById on it reaches views
        // outside the keypad fragment, such as txt_output_type used by setupSToDButton.
        return getActivity().getWindow().getDecorView();
    }

    /**
     * The handler is looked up at press time, from whatever host the button passes then, rather
     * than once at setup.
     */
    protected ButtonDescriptor on(CommandMode mode, final Action action) {
        return new ButtonDescriptor(mode, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost host, View view) {
                action.run(getInputHandler(host), view);
                // Every command built here returns false, whichever action ran.
                return false;
            }
        });
    }

    /**
     * Gives the key its commands and label, and registers it; a key missing from the layout is
     * skipped.
     */
    protected void bind(CommandButton button, ButtonDescriptor... commands) {
        // find returns null both for an id absent from the layout and for a view of another type,
        // so setup methods can pass its result straight in.
        if (button == null) return;
        // The varargs array is copied into an ArrayList, giving the button a resizable list rather
        // than the fixed-size view that Arrays.asList returns.
        button.setCommands(new ArrayList<>(Arrays.asList(commands)));
        // Registration runs after setCommands, so the button already carries its commands when it
        // reaches the inherited bindButton(CommandButton).
        bindButton(button);
    }

    /**
     * Returns null unless the view exists and is a CommandButton; callers rely on bind's null
     * check rather than testing the result themselves.
     */
    private static CommandButton find(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof CommandButton ? (CommandButton) view : null;
    }

    /**
     * Routes the superclass's per-id binding through the dispatch below, so a subclass can change
     * one key by overriding its setup method alone.
     */
    @Override
    public void bindButton(View root, int id) {
        onButtonClick(root, id);
    }

    /**
     * Sets up the key with the given id under the root view.
     */
    public void onButtonClick(View root, int id) {
        // The lookup happens once here, and the result may be null; the square, power, sqrt and
        // digit one to four cases ignore it and pass root, so their setup methods do their own
        // lookup.
        CommandButton button = find(root, id);
        switch (id) {
            case R.id.btn_log_n: setupLogNButton(button); break;
            case R.id.btn_defined_integrate: setupDefinedIntegrateButton(button); break;
            case R.id.btn_reciprocal: setupReciprocalButton(button); break;
            case R.id.btn_calc: setupCalcButton(button); break;
            case R.id.btn_log10: setupLog10Button(button); break;
            case R.id.btn_neg: setupNegativeButton(button); break;
            case R.id.btn_hyp: setupHypButton(button); break;
            case R.id.btn_rcl: setupRclButton(button); break;
            case R.id.btn_ans: setupAnsButton(button); break;
            case R.id.btn_open_parentheses: setupOpenParenthesisButton(button); break;
            case R.id.btn_closed_parentheses: setupCloseParenthesisButton(button); break;
            case R.id.btn_s_to_d: setupSToDButton(button); break;
            case R.id.btn_eng: setupEngButton(button); break;
            case R.id.btn_square: setupSquareButton(root); break;
            case R.id.btn_power: setupPowerButton(root); break;
            case R.id.btn_sqrt: setupSqrt(root); break;
            case R.id.btn_one: setupOne(root); break;
            case R.id.btn_two: setupTwo(root); break;
            case R.id.btn_three: setupThree(root); break;
            case R.id.btn_four: setupFour(root); break;
            // Any id without a case of its own, including those of other keyboard pages, falls
            // through to setupButton, possibly with a null button.
            default: setupButton(button, id);
        }
    }

    /**
     * The keys without a setup method of their own.
     */
    protected void setupButton(CommandButton button, int id) {
        // Each case lists one descriptor per mode that has a command. For example, btn_up has
        // NORMAL and SHIFT entries only, so in ALPHA or STORE it has no entry of its own for that
        // mode.
        switch (id) {
            case R.id.btn_shift:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onShiftClick(v)));
                break;
            case R.id.btn_alpha:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onAlphaClick(v)));
                break;
            case R.id.btn_left:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onLeftClick()));
                break;
            case R.id.btn_right:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onRightClick()));
                break;
            case R.id.btn_up:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onUpClick()),
                        on(CommandMode.SHIFT, (h, v) -> h.showHistory()));
                break;
            case R.id.btn_down:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onDownClick()));
                break;
            case R.id.btn_modes:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.showModeSelector(v)),
                        on(CommandMode.SHIFT, (h, v) -> h.getPresenter().openSettings()));
                break;
            case R.id.btn_frac:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onFractionClick()));
                break;
            case R.id.btn_ln:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertLn()),
                        on(CommandMode.SHIFT, (h, v) -> h.insertExpE()));
                break;
            case R.id.btn_degree:
                // ALPHA and STORE run the same action here, as they do on every key that names a
                // variable; only the mode in which the key is pressed differs.
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertDegree()),
                        on(CommandMode.ALPHA, (h, v) -> h.onVariableBClick()),
                        on(CommandMode.STORE, (h, v) -> h.onVariableBClick()));
                break;
            case R.id.btn_sin:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onSinClick()),
                        on(CommandMode.SHIFT, (h, v) -> h.arcsin()),
                        on(CommandMode.ALPHA, (h, v) -> h.onVariableDClick()),
                        on(CommandMode.STORE, (h, v) -> h.onVariableDClick()));
                break;
            case R.id.btn_cos:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onCosClick()),
                        on(CommandMode.SHIFT, (h, v) -> h.arccos()),
                        on(CommandMode.ALPHA, (h, v) -> h.insertVariable("E")),
                        on(CommandMode.STORE, (h, v) -> h.insertVariable("E")));
                break;
            case R.id.btn_tan:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onTanClick()),
                        on(CommandMode.SHIFT, (h, v) -> h.arctan()),
                        on(CommandMode.ALPHA, (h, v) -> h.insertVariable("F")),
                        on(CommandMode.STORE, (h, v) -> h.insertVariable("F")));
                break;
            case R.id.btn_m_plus:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.memoryPlus()),
                        on(CommandMode.SHIFT, (h, v) -> h.memoryMinus()),
                        on(CommandMode.ALPHA, (h, v) -> h.memoryRecall()),
                        on(CommandMode.STORE, (h, v) -> h.insertVariable("M")));
                break;
            case R.id.btn_five:
                // Five, six, nine and zero go through bindDigit, while seven and eight are bound
                // directly because they also carry a SHIFT command.
                bindDigit(button, (h, v) -> h.insertTokens(TokenFactory.digitFive()));
                break;
            case R.id.btn_six:
                bindDigit(button, (h, v) -> h.insertTokens(TokenFactory.digitSix()));
                break;
            case R.id.btn_seven:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertTokens(TokenFactory.digitSeven())),
                        on(CommandMode.SHIFT, (h, v) -> h.openConstants()));
                break;
            case R.id.btn_eight:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertTokens(TokenFactory.digitEight())),
                        on(CommandMode.SHIFT, (h, v) -> h.openConversions()));
                break;
            case R.id.btn_nine:
                bindDigit(button, (h, v) -> h.insertTokens(TokenFactory.digitNine()));
                break;
            case R.id.btn_zero:
                bindDigit(button, (h, v) -> h.insertTokens(TokenFactory.digitZero()));
                break;
            case R.id.btn_delete:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.handleDeletePress()));
                break;
            case R.id.btn_clear:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onClearClick()));
                break;
            case R.id.btn_multiply:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertTokens(OperatorFactory2.createMultiply())),
                        on(CommandMode.SHIFT, (h, v) -> h.insertTokens(OperatorFactory2.createPermutation())));
                break;
            case R.id.btn_divied:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertTokens(OperatorFactory2.createDiv())),
                        on(CommandMode.SHIFT, (h, v) -> h.insertTokens(OperatorFactory2.createCombination())));
                break;
            case R.id.btn_add:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertTokens(OperatorFactory2.createPlus())));
                break;
            case R.id.btn_subtract:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertTokens(OperatorFactory2.createSubtract())));
                break;
            case R.id.btn_decimal_separator:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.onDecimalClick()));
                break;
            case R.id.btn_exp:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.insertExp()),
                        on(CommandMode.SHIFT, (h, v) -> h.insertPi()),
                        on(CommandMode.ALPHA, (h, v) -> h.insertEuler()));
                break;
            case R.id.btn_equals:
                bind(button, on(CommandMode.NORMAL, (h, v) -> h.evaluate()),
                        on(CommandMode.ALPHA, (h, v) -> h.insertTokens(OperatorFactory.createEqual())));
                break;
            // This path sets no commands, unlike the cases above; the button is only registered.
            default:
                // keys of other pages keep the label of their layout
                bindButton(button);
        }
    }

    /**
     * A digit key types its digit in every mode: a key without a command for the current mode
     * runs its NORMAL one.
     */
    private void bindDigit(CommandButton button, Action digit) {
        bind(button, on(CommandMode.NORMAL, digit));
    }

    /**
     * Each protected setup method below can be overridden by a subclass to give one key other
     * commands without touching the dispatch switch.
     */
    protected void setupLogNButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.insertLogN()),
                on(CommandMode.SHIFT, (h, v) -> h.insertSum()));
    }

    protected void setupDefinedIntegrateButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.insertDefinedIntegral()),
                on(CommandMode.SHIFT, (h, v) -> h.derivative()));
    }

    protected void setupReciprocalButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.insertReciprocal()),
                on(CommandMode.SHIFT, (h, v) -> h.insertFactorial()));
    }

    protected void setupCalcButton(CommandButton btn) {
        // Both modes pass the pressed view on to the handler.
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.onCalcClick(v)),
                on(CommandMode.SHIFT, (h, v) -> h.onMenuClick(v)));
    }

    protected void setupLog10Button(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.insertLog10()),
                on(CommandMode.SHIFT, (h, v) -> h.insertTenPower()));
    }

    protected void setupNegativeButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.onNegateClick()),
                on(CommandMode.SHIFT, (h, v) -> h.insertPolar()),
                on(CommandMode.ALPHA, (h, v) -> h.onVariableAClick()),
                on(CommandMode.STORE, (h, v) -> h.onVariableAClick()));
    }

    protected void setupHypButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.onHypClick(v)),
                on(CommandMode.SHIFT, (h, v) -> h.insertAbs()),
                on(CommandMode.ALPHA, (h, v) -> h.onVariableCClick()),
                on(CommandMode.STORE, (h, v) -> h.onVariableCClick()));
    }

    protected void setupRclButton(CommandButton btn) {
        // SHIFT calls enterStoreMode; the keys that carry CommandMode.STORE entries are the
        // variable keys: neg, degree, hyp, sin, cos, tan, the parentheses, s_to_d and m_plus.
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.recallVariable()),
                on(CommandMode.SHIFT, (h, v) -> h.enterStoreMode()),
                on(CommandMode.ALPHA, (h, v) -> h.clearVariables()));
    }

    protected void setupAnsButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.insertAns()),
                on(CommandMode.ALPHA, (h, v) -> h.insertPreAns()));
    }

    protected void setupOpenParenthesisButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.insertOpenParenthesis()),
                on(CommandMode.SHIFT, (h, v) -> h.insertPercent()),
                on(CommandMode.ALPHA, (h, v) -> h.insertVariableX()),
                on(CommandMode.STORE, (h, v) -> h.insertVariable("X")));
    }

    protected void setupCloseParenthesisButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.insertCloseParenthesis()),
                on(CommandMode.SHIFT, (h, v) -> h.insertSeparator()),
                on(CommandMode.ALPHA, (h, v) -> h.insertVariableY()),
                on(CommandMode.STORE, (h, v) -> h.insertVariable("Y")));
    }

    protected void setupSToDButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.toggleDecimalFraction()),
                on(CommandMode.SHIFT, (h, v) -> h.toggleMixedFraction()),
                on(CommandMode.ALPHA, (h, v) -> h.insertVariable("M")),
                on(CommandMode.STORE, (h, v) -> h.insertVariable("M")));
        // The output-type text is looked up under the whole screen rather than under the keypad
        // root, and gets only a NORMAL command that toggles the same setting; if the screen lacks
        // it, bind skips it.
        bind(find(getRootView(), R.id.txt_output_type), on(CommandMode.NORMAL, (h, v) -> h.toggleDecimalFraction()));
    }

    protected void setupEngButton(CommandButton btn) {
        bind(btn, on(CommandMode.NORMAL, (h, v) -> h.applyEng()),
                on(CommandMode.ALPHA, (h, v) -> h.insertImaginary()));
    }

    /**
     * The button is found again by its fixed id under root, so an override receives the root view
     * and can look up or replace the key itself.
     */
    protected void setupSquareButton(View root) {
        bind(find(root, R.id.btn_square), on(CommandMode.NORMAL, (h, v) -> h.onSquareClick()),
                on(CommandMode.SHIFT, (h, v) -> h.insertCube()));
    }

    protected void setupPowerButton(View root) {
        bind(find(root, R.id.btn_power), on(CommandMode.NORMAL, (h, v) -> h.onPowerClick()),
                on(CommandMode.SHIFT, (h, v) -> h.insertSurd()));
    }

    protected void setupSqrt(View root) {
        bind(find(root, R.id.btn_sqrt), on(CommandMode.NORMAL, (h, v) -> h.onSqrtClick()),
                on(CommandMode.SHIFT, (h, v) -> h.insertCbrt()));
    }

    /**
     * Lookup and binding are split, so a subclass can override bindOne to change the command, or
     * setupOne to change which view gets it.
     */
    protected void setupOne(View root) {
        bindOne(find(root, R.id.btn_one));
    }

    protected void setupTwo(View root) {
        bindTwo(find(root, R.id.btn_two));
    }

    protected void setupThree(View root) {
        bindThree(find(root, R.id.btn_three));
    }

    protected void setupFour(View root) {
        bindFour(find(root, R.id.btn_four));
    }

    /**
     * bindDigit gives these keys a NORMAL command only, unlike seven and eight, which carry SHIFT
     * commands as well.
     */
    protected void bindOne(CommandButton btn) {
        bindDigit(btn, (h, v) -> h.insertTokens(TokenFactory.digitOne()));
    }

    protected void bindTwo(CommandButton btn) {
        bindDigit(btn, (h, v) -> h.insertTokens(TokenFactory.digitTwo()));
    }

    protected void bindThree(CommandButton btn) {
        bindDigit(btn, (h, v) -> h.insertTokens(TokenFactory.digitThree()));
    }

    protected void bindFour(CommandButton btn) {
        bindDigit(btn, (h, v) -> h.insertTokens(TokenFactory.digitFour()));
    }
}
