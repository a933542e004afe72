package casio.calculator.keyboard.label.programmer;

import android.view.View;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.base.BaseKeyboard;
import casio.calculator.programmer.ProgrammerPresenter;
import casio.e.a.support.ViewCallback;
import casio.operators.OperatorTable.BitWidth;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

import com.solriria.calc.casio.business.R;

import java.io.ObjectInputStream;
import java.util.ArrayList;

/**
 * Programmer-mode keys: digits 1 to 4 choose the bit width under SHIFT, and the bind overrides
 * give buttons letter inputs: four A and B, two C and D, three E and F, one G.
 */
public class ProgrammerKeyboardPresenter extends BaseKeyboard
{
    public ProgrammerKeyboardPresenter(BaseKeyboardFragment calculator)
    {
        super(calculator);
        // bindButton reads labels, so this must be set before any button is bound.
        this.labels = new KeyboardLabelProvider();
    }

    @Override
    public KeyboardHost adapt(KeyboardHost host)
    {
        // Casts the host; any host that is not a ProgrammerPresenter throws ClassCastException
        // here.
        return getCalculator(host);
    }

    @Override
    protected void setupSqrt(View view)
    {
        // The modes here must match the btn_sqrt label in KeyboardLabelProvider: root icon normal,
        // cube root under SHIFT, surd under ALPHA.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onSquareRoot();
                // Returns false whatever the input call did; callbacks that change bit width or
                // enter letters forward the presenter's result instead.
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onCubeRoot();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onNthRoot();
                return false;
            }
        }));
        // Commands are built before the lookup, so a layout without this button drops them and
        // binds nothing.
        CommandButton sqrt = view.findViewById(R.id.btn_sqrt);
        if (sqrt == null) return;

        sqrt.setCommands(commands);
        bindButton(sqrt);
    }

    /**
     * Unchecked cast used by every callback; they all assume the host passed to apply is a
     * ProgrammerPresenter.
     */
    public ProgrammerPresenter getCalculator(KeyboardHost host)
    {
        return (ProgrammerPresenter) host;
    }

    @Override
    protected void setupOne(View view)
    {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                getCalculator(keyboardHost).onDigit1();
                return false;
            }
        }));
        // SHIFT picks the word size shown as the shift label: 1 gives 8 bits, 2 gives 16, 3 gives
        // 32, 4 gives 64.
        commands.add(new ButtonDescriptor(CommandMode.SHIFT,  new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost keyboardHost, View view)
            {
                return getCalculator(keyboardHost).setBitSize(BitWidth.BIT_8);
            }
        }));
        CommandButton one = view.findViewById(R.id.btn_one);
        if (one == null) return;

        one.setCommands(commands);
        bindButton(one);
    }

    /**
     * Unlike setupOne, the button gets a single NORMAL command for G and no SHIFT action, and is
     * labelled by its own id.
     */
    @Override
    protected void bindOne(CommandButton btn_one)
    {
        if (btn_one == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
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
                return getCalculator(keyboardHost).setBitSize(BitWidth.BIT_16);
            }
        }));
        CommandButton two = view.findViewById(R.id.btn_two);
        if (two == null) return;

        two.setCommands(commands);
        bindButton(two);
    }

    /**
     * Letter pairs go NORMAL then SHIFT: here C then D; NORMAL forwards the presenter's Boolean,
     * SHIFT returns false.
     */
    @Override
    protected void bindTwo(CommandButton btn_two)
    {
        if (btn_two == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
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
                return getCalculator(keyboardHost).setBitSize(BitWidth.BIT_32);
            }
        }));
        CommandButton three = view.findViewById(R.id.btn_three);
        if (three == null) return;

        three.setCommands(commands);
        bindButton(three);
    }

    @Override
    protected void bindThree(CommandButton btn_three)
    {
        if (btn_three == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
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
    protected void bindFour(CommandButton btn_four)
    {
        if (btn_four == null) return;

        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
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
