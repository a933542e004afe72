/*
 * Builds the reduced calculator keypad. onCreateView inflates the layout that KeyboardManager
 * picks. setupButtons then takes that root view, calls clear() on every CommandButton already
 * held, empties views, and wires each key again. Most keys get a one-entry list holding a
 * NORMAL-mode ButtonDescriptor, whose callback forwards the press to the matching getPresenter()
 * method; the rest are handed to ButtonHelper.setupButton. newInstance2 packs the active flag and
 * default mode into the fragment's arguments. Each callback calls getPresenter() only when the key
 * is pressed, so it uses whatever presenter is current at that moment.
 */
package casio.calculator.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import casio.calculator.CalculatorContract;
import casio.e.a.support.ViewCallback;
import casio.engine.calc.task.CalcTask;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

/**
 * Keeps FullKeyboardFragment's button list and presenter, and replaces only the button wiring, the
 * layout choice and the two move callbacks.
 */
public class SimpleKeyboardFragment extends FullKeyboardFragment implements View.OnClickListener, CalculatorContract.CalculatorState {
    private static final String TAG4 = "SimpleKeyboardFragment";

    /**
     * Both values go into a Bundle through setArguments rather than into constructor parameters,
     * because Android keeps the arguments when it re-creates the fragment with the no-argument
     * constructor. The key strings must equal the ones the reading side looks up, for example
     * "FullKeyboardFragment.EXTRA_DEFAULT_MODE" for defaultMode; a null defaultMode is stored as
     * null.
     */
    public static SimpleKeyboardFragment newInstance2(boolean active, String defaultMode) {
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ACTIVE", active);
        args.putString("FullKeyboardFragment.EXTRA_DEFAULT_MODE", defaultMode);
        final SimpleKeyboardFragment fragment = new SimpleKeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty, so a move-up request on this keyboard has no effect.
     */
    @Override
    public void moveUp() {
    }

    /**
     * Left empty like moveUp, so a move-down request also has no effect.
     */
    @Override
    public void moveDown() {
    }

    /**
     * May run more than once on the same fragment. Each earlier button is cleared and views is
     * emptied before any key is bound again, so entries from an earlier pass do not stay in views.
     */
    @Override
    protected void setupButtons(View rootView) {
        // clear() must be called on each button before the list is emptied; emptying views first
        // would leave those buttons unreached.
        for (CommandButton button : views) {
            button.clear();
        }
        views.clear();
        // bindOpenParentheses runs first and has no null check, so a layout without that key
        // throws here before any other key is bound.
        bindOpenParentheses(rootView);
        bindClosedParentheses(rootView);
        bindOne(rootView);
        bindTwo(rootView);
        bindThree(rootView);
        bindFour(rootView);
        bindFive(rootView);
        bindSix(rootView);
        bindSeven(rootView);
        bindEight(rootView);
        bindNine(rootView);
        bindZero(rootView);
        bindDecimalSeparator(rootView);
        bindDivide(rootView);
        bindAdd(rootView);
        bindSubtract(rootView);
        bindMultiply(rootView);
        bindAns(rootView);
        bindEquals(rootView);
        bindFrac(rootView);
        bindSqrt(rootView);
        // These keys are bound through the keyboard presenter by ButtonHelper.
        ButtonHelper.setupButton(rootView, R.id.btn_s_to_d);
        // bindPlusMinus sits between the ButtonHelper calls and is the only key in this block that
        // gets its callback from this class.
        ButtonHelper.setupButton(rootView, R.id.btn_percent);
        bindPlusMinus(rootView);
        ButtonHelper.setupButton(rootView, R.id.btn_clear);
        ButtonHelper.setupButton(rootView, R.id.btn_delete);
        ButtonHelper.setupButton(rootView, R.id.btn_left);
        ButtonHelper.setupButton(rootView, R.id.btn_fact);
        ButtonHelper.setupButton(rootView, R.id.btn_m_clear);
        ButtonHelper.setupButton(rootView, R.id.btn_m_plus);
        ButtonHelper.setupButton(rootView, R.id.btn_m_minus);
        ButtonHelper.setupButton(rootView, R.id.btn_m_recall);
        ButtonHelper.setupButton(rootView, R.id.btn_power);
        ButtonHelper.setupButton(rootView, R.id.btn_exp);
        ButtonHelper.setupButton(rootView, R.id.txt_angle_mode);
        ButtonHelper.setupButton(rootView, R.id.btn_reciprocal);
    }


    /**
     * The lookup is typed as CommandButton through findViewById's generic return, so the cast is
     * implicit. A missing id is skipped, but a view of another class raises ClassCastException.
     */
    private void bindPlusMinus(View rootView) {
        CommandButton commandButton = rootView.findViewById(R.id.btn_plus_minus);
        if (commandButton != null) {
            ArrayList<ButtonDescriptor> frac = new ArrayList<>();
            // Returns false, as every key bound in this class does except equals.
            frac.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost src, View view) {
                    getPresenter().onClickPlusMinus();
                    return false;
                }
            }));
            commandButton.setCommands(frac);
            registerButton(commandButton);
        }
    }

    /**
     * Has no null check, so the layout must contain btn_sqrt; otherwise setCommands on the null
     * lookup throws NullPointerException.
     */
    private void bindSqrt(View rootView) {
        ArrayList<ButtonDescriptor> frac = new ArrayList<>();
        frac.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickSqrt();
                return false;
            }
        }));
        CommandButton button = rootView.findViewById(R.id.btn_sqrt);
        button.setCommands(frac);
        registerButton(button);
    }

    /**
     * Optional key: if the layout has no btn_frac, the descriptor list is built and then dropped,
     * and the key is neither given commands nor registered.
     */
    private void bindFrac(View rootView) {
        ArrayList<ButtonDescriptor> frac = new ArrayList<>();
        frac.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickFrac();
                return false;
            }
        }));
        // Kept as a plain View until the null check. Casting null would succeed, so it is the
        // check that keeps setCommands from being called on null.
        View first = rootView.findViewById(R.id.btn_frac);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(frac);
            registerButton(commandButton);
        }
    }

    /**
     * The only binder whose callback passes on the presenter's Boolean instead of returning false.
     */
    private void bindEquals(View rootView) {
        ArrayList<ButtonDescriptor> frac = new ArrayList<>();
        frac.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(casio.calculator.keyboard.KeyboardHost src, View view) {
                // An empty ResultCallback array is passed, so onClickEquals gets no extra result
                // callbacks from this key.
                return getPresenter().onClickEquals(new CalcTask.ResultCallback[0]);
            }
        }));
        View first = rootView.findViewById(R.id.btn_equals);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(frac);
            registerButton(commandButton);
        }
    }

    /**
     * Optional like frac and equals: a layout without btn_ans leaves the key unbound without
     * raising an error.
     */
    private void bindAns(View rootView) {
        ArrayList<ButtonDescriptor> frac = new ArrayList<>();
        frac.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickAns();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_ans);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(frac);
            registerButton(commandButton);
        }
    }

    /**
     * Follows the same pattern as add, multiply and divide: one NORMAL descriptor, and
     * registration only when the id exists in the inflated layout.
     */
    private void bindSubtract(View rootView) {
        ArrayList<ButtonDescriptor> subtract = new ArrayList<>();
        subtract.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickSubtract();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_subtract);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(subtract);
            registerButton(commandButton);
        }
    }

    private void bindAdd(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickAdd();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_add);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(add);
            registerButton(commandButton);
        }
    }

    /**
     * The list is named add but carries the multiply callback; the name has no effect on
     * behaviour.
     */
    private void bindMultiply(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickMultiply();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_multiply);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(add);
            registerButton(commandButton);
        }
    }

    /**
     * The divide key is bound only if the layout contains an id named exactly btn_divied.
     */
    private void bindDivide(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickDivide();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_divied);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(add);
            registerButton(commandButton);
        }
    }

    /**
     * Digits one to four tolerate a missing view, while five to nine and zero do not.
     */
    private void bindOne(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickOne();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_one);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(add);
            registerButton(commandButton);
        }
    }

    private void bindTwo(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickTwo();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_two);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(add);
            registerButton(commandButton);
        }
    }

    private void bindThree(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickThree();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_three);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(add);
            registerButton(commandButton);
        }
    }

    private void bindFour(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickFour();
                return false;
            }
        }));
        View first = rootView.findViewById(R.id.btn_four);
        if (first != null) {
            CommandButton commandButton = (CommandButton) first;
            commandButton.setCommands(add);
            registerButton(commandButton);
        }
    }

    private void bindFive(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickFive();
                return false;
            }
        }));
        // The cast succeeds even when the lookup returns null, so a layout lacking btn_five fails
        // at setCommands with NullPointerException rather than at the cast.
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_five);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    /**
     * Same requirement as five: btn_six must exist and be a CommandButton, or binding stops with
     * an exception.
     */
    private void bindSix(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickSix();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_six);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    /**
     * btn_seven is likewise required; a failure here also skips every binder that setupButtons
     * calls after it.
     */
    private void bindSeven(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickSeven();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_seven);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    private void bindEight(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickEight();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_eight);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    /**
     * btn_nine is required in the same way as the other unchecked digits.
     */
    private void bindNine(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickNine();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_nine);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    /**
     * btn_zero is required; without it the decimal separator, operators and every later key stay
     * unbound.
     */
    private void bindZero(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickZero();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_zero);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    /**
     * Unchecked lookup: the simple layout must provide btn_decimal_separator as a CommandButton.
     */
    private void bindDecimalSeparator(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickDecimalSeparator();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_decimal_separator);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    /**
     * Unchecked like open parentheses, so both bracket keys are required in any layout
     * KeyboardManager returns.
     */
    private void bindClosedParentheses(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickClosedParentheses();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_closed_parentheses);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }


    /**
     * Because setupButtons calls this binder first, any layout without btn_open_parentheses stops
     * all binding at once.
     */
    private void bindOpenParentheses(View rootView) {
        ArrayList<ButtonDescriptor> add = new ArrayList<>();
        add.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, casio.calculator.keyboard.KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost src, View view) {
                getPresenter().onClickOpenParentheses();
                return false;
            }
        }));
        CommandButton commandButton = (CommandButton) rootView.findViewById(R.id.btn_open_parentheses);
        commandButton.setCommands(add);
        registerButton(commandButton);
    }

    /**
     * The layout is chosen at runtime by a KeyboardManager built on the hosting activity. It is
     * inflated with attachToRoot false because the fragment framework adds the returned view to
     * container itself. No buttons are wired in this method; it only returns the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        KeyboardManager keyboardManager = new KeyboardManager(getActivity());
        int layoutId = keyboardManager.getSimpleKeyboardId();
        View view = inflater.inflate(layoutId, container, false);
        return view;
    }


}
