/*
 * Wires the programmer keyboard: the constructor installs KeyboardLabelProvider as the label
 * source, and each setup method builds a list of ButtonDescriptors, one for each CommandMode it
 * handles, sets that list on its CommandButton and then calls bindButton. Every callback receives
 * a KeyboardHost and casts it to ProgrammerPresenter through getCalculator or p before calling a
 * command, so the host at click time must be a ProgrammerPresenter or the click throws
 * ClassCastException. onButtonClick covers further ids by binding lambdas and passes every other
 * id to the superclass.
 */
package casio.calculator.keyboard.label.programmer;

import android.view.View;

import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.base.BaseKeyboard;
import casio.calculator.programmer.ProgrammerPresenter;
import casio.e.a.support.ViewCallback;
import casio.operators.OperatorTable.BitWidth;
import casio.token.factory.TokenFactory;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

import com.solriria.calc.casio.business.R;

import java.io.ObjectInputStream;
import java.util.ArrayList;

/**
 * Programmer-mode keys: digits 1 to 4 choose the bit width under SHIFT, and the logic keys get
 * the letter inputs of the bit operators: CALC A and B, the integral C and D, the reciprocal E and
 * F, log G.
 */
public class ProgrammerKeyboardPresenter extends BaseKeyboard
{
    public ProgrammerKeyboardPresenter(BaseKeyboardFragment calculator)
    {
        super(calculator);
        // Assigned in the constructor so the label source is in place before any button is bound.
        this.labels = new KeyboardLabelProvider();
    }

    @Override
    public KeyboardHost adapt(KeyboardHost host)
    {
        // Narrows the host by casting; a host that is not a ProgrammerPresenter throws
        // ClassCastException here.
        return getCalculator(host);
    }

    @Override
    protected void setupSqrt(View view)
    {
        // The commands are built before the view lookup, so when the key is absent the list is
        // simply dropped and nothing is bound.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                // Each callback fetches the presenter from the host it is handed at click time
                // rather than holding one, so the descriptors work for whichever host runs them.
                getCalculator(keyboardHost).onSqrtClick();
                return false;
            }
        }));
        // SHIFT inserts a cube root and ALPHA a surd, matching the cbrt and surd faces that
        // KeyboardLabelProvider gives btn_sqrt.
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).insertCbrt();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).insertSurd();
                return false;
            }
        }));
        CommandButton sqrt = view.findViewById(R.id.btn_sqrt);
        // A layout without btn_sqrt leaves this method without effect.
        if (sqrt == null) return;

        // The commands go on the button before bindButton, so they are in place when the button is
        // registered.
        sqrt.setCommands(commands);
        bindButton(sqrt);
    }

    /**
     * The other keys that KeyboardLabelProvider relabels run the presenter's BASE-N commands: hex
     * digits, base conversions, shifts and rotations, and digits checked against the base. ALPHA
     * on the AND key opens the menu of bit operators.
     */
    @Override
    public void onButtonClick(View root, int id)
    {
        View view = root.findViewById(id);
        // instanceof is false for null, so a missing view and a view of another type both leave
        // button null.
        CommandButton button = view instanceof CommandButton ? (CommandButton) view : null;
        // Cases are matched by resource id; the ids handled here bypass the superclass, except
        // btn_calc.
        switch (id)
        {
            // Each single-line case binds one NORMAL command that calls the ProgrammerPresenter
            // method for that id, and p casts the handler first.
            case R.id.btn_neg: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onNegativeSign())); break;
            case R.id.btn_degree: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onDegreeMinuteSecond())); break;
            case R.id.btn_sin: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onSin())); break;
            case R.id.btn_cos: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onCos())); break;
            case R.id.btn_tan: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onTan())); break;
            case R.id.btn_square: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onSquare())); break;
            case R.id.btn_power: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onPower())); break;
            case R.id.btn_ln: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onLn())); break;
            case R.id.btn_log10: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onLog())); break;
            case R.id.btn_s_to_d: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onShiftLeft())); break;
            // Two commands: NORMAL calls onShiftRight, and SHIFT inserts the unsigned shift-right
            // operator token directly through the handler, without the cast.
            case R.id.btn_m_plus:
                bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onShiftRight()),
                        on(CommandMode.SHIFT, (h, v) -> h.insertTokens(TokenFactory.createShiftRightUnsignedOperator())));
                break;
            case R.id.btn_rcl: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onRotateLeft())); break;
            case R.id.btn_eng: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onRotateRight())); break;
            // All three layers are bound, matching the power, square and cube faces from
            // KeyboardLabelProvider.
            case R.id.btn_frac:
                bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onPowerAlt()),
                        on(CommandMode.SHIFT, (h, v) -> p(h).onSquareAlt()),
                        on(CommandMode.ALPHA, (h, v) -> p(h).onCube()));
                break;
            // Digits 5 to 9 and 0 are bound here; keys 1 to 4 get their bit-width SHIFT commands
            // from setupOne to setupFour.
            case R.id.btn_five: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onDigit5())); break;
            case R.id.btn_six: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onDigit6())); break;
            case R.id.btn_seven: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onDigit7())); break;
            case R.id.btn_eight: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onDigit8())); break;
            case R.id.btn_nine: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onDigit9())); break;
            case R.id.btn_zero: bind(button, on(CommandMode.NORMAL, (h, v) -> p(h).onDigit0())); break;
            case R.id.btn_calc:
                // The base handling runs first and the ALPHA menu command is then appended, and
                // only when the view really is a CommandButton.
                super.onButtonClick(root, id);
                if (button != null) button.addCommands(on(CommandMode.ALPHA, (h, v) -> h.onMenuClick(v)));
                break;
            // Every other id, digits 1 to 4 included, goes to the superclass.
            default: super.onButtonClick(root, id);
        }
    }

    /**
     * Same cast as getCalculator, for handlers passed as BaseCalculatorPresenter; any other
     * presenter type throws ClassCastException.
     */
    private static ProgrammerPresenter p(BaseCalculatorPresenter handler)
    {
        return (ProgrammerPresenter) handler;
    }

    /**
     * Used by the anonymous callbacks in the setup methods.
     */
    public ProgrammerPresenter getCalculator(KeyboardHost host)
    {
        return (ProgrammerPresenter) host;
    }

    @Override
    protected void setupOne(View view)
    {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        // Digit 1 on NORMAL; the callback returns false whatever the digit handler does.
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onDigit1();
                return false;
            }
        }));
        // SHIFT selects the 8-bit width and returns whatever setBitSize reports, unlike the digit
        // command's fixed false.
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                return getCalculator(keyboardHost).setBitSize(BitWidth.BIT_8);
            }
        }));
        CommandButton one = view.findViewById(R.id.btn_one);
        // As in setupSqrt, the lookup follows the list building, and a missing key returns without
        // binding.
        if (one == null) return;

        one.setCommands(commands);
        bindButton(one);
    }

    @Override
    protected void setupLogNButton(CommandButton btn_one)
    {
        // Here the button is passed in, so the null check comes first and no descriptors are built
        // for a missing key.
        if (btn_one == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        // Only a NORMAL command, which inputs function G and returns its result; this list binds
        // nothing on SHIFT or ALPHA.
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                return getCalculator(keyboardHost).inputFunctionG();
            }
        }));
        btn_one.setCommands(commands);
        bindButton(btn_one);
    }

    @Override
    protected void setupTwo(View view)
    {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onDigit2();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                // SHIFT on key 2 selects the 16-bit width.
                return getCalculator(keyboardHost).setBitSize(BitWidth.BIT_16);
            }
        }));
        CommandButton two = view.findViewById(R.id.btn_two);
        if (two == null) return;

        two.setCommands(commands);
        bindButton(two);
    }

    @Override
    protected void setupDefinedIntegrateButton(CommandButton btn_two)
    {
        // Whichever button the caller passes gets the C and D commands, and bindButton then gives
        // it the face that KeyboardLabelProvider stores for its id.
        if (btn_two == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        // NORMAL returns the result of inputFunctionC, while SHIFT calls inputFunctionD and always
        // returns false.
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                return getCalculator(keyboardHost).inputFunctionC();
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).inputFunctionD();
                return false;
            }
        }));
        btn_two.setCommands(commands);
        bindButton(btn_two);
    }

    protected Long getDefaultValue()
    {
        return null;
    }

    @Override
    protected void setupThree(View view)
    {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onDigit3();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                // SHIFT on key 3 selects the 32-bit width.
                return getCalculator(keyboardHost).setBitSize(BitWidth.BIT_32);
            }
        }));
        CommandButton three = view.findViewById(R.id.btn_three);
        if (three == null) return;

        three.setCommands(commands);
        bindButton(three);
    }

    @Override
    protected void setupReciprocalButton(CommandButton btn_three)
    {
        if (btn_three == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        // Same pattern as the C and D button: E returns its own result, and F under SHIFT returns
        // false.
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                return getCalculator(keyboardHost).inputFunctionE();
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).inputFunctionF();
                return false;
            }
        }));
        btn_three.setCommands(commands);
        bindButton(btn_three);
    }

    @Override
    protected void setupFour(View view)
    {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onDigit4();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                // SHIFT on key 4 selects the 64-bit width, the widest of the four keys.
                return getCalculator(keyboardHost).setBitSize(BitWidth.BIT_64);
            }
        }));
        CommandButton four = view.findViewById(R.id.btn_four);
        if (four == null) return;

        four.setCommands(commands);
        bindButton(four);
    }

    public ArrayIndexOutOfBoundsException getIndexError()
    {
        return null;
    }

    @Override
    protected void setupCalcButton(CommandButton btn_four)
    {
        if (btn_four == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        // A returns its own result on NORMAL; B under SHIFT returns false.
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                return getCalculator(keyboardHost).inputFunctionA();
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).inputFunctionB();
                return false;
            }
        }));
        btn_four.setCommands(commands);
        bindButton(btn_four);
    }

    public ObjectInputStream inputStream;
    public Number numericValue;
    public SecurityException securityError;
    private IncompatibleClassChangeError changeError;
}
