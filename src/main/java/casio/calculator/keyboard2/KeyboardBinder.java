/*
 * Builds the command lists for the keys of one keyboard layout. Each setup method, given a key or
 * the fragment root, makes ButtonDescriptors that pair a CommandMode with a callback forwarding to
 * the input handler fetched from the host, attaches them to the button and then calls bindButton.
 * Most keys get a list built from scratch, two start from the base keyboard's list and swap the
 * ALPHA command, and two take the base setup of a different key. The constructor installs KeyTable
 * so the captions agree with these commands, and each callback's Boolean result is either the
 * handler call's return value or a fixed value.
 */
package casio.calculator.keyboard2;

import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.base.BaseKeyboard;
import casio.editor.token.Token;
import casio.expr.node.BuiltinFunctions;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

import com.soltavik.function.Predicate;
import com.soltavik.collection.ListFilter;
import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

public class KeyboardBinder extends BaseKeyboard {

    public KeyboardBinder(BaseKeyboardFragment fragment) {
        // The inherited labels field is set after super(...) returns, so whatever the base
        // constructor stored there is replaced by this package's KeyTable, whose captions match
        // the commands set up below.
        super(fragment);
        labels = new KeyTable(fragment);
    }


    @Override
    protected void setupLogNButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();

        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                // The X variable goes in as a raw token through insertTokens, whereas the
                // open-parenthesis key's ALPHA command reaches X through insertVariableX.
                getInputHandler(activity).insertTokens(new Token[]{BuiltinFunctions.variableX()});
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertSum();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertProduct();
                return false;
            }
        }));

        // In every setup that builds its own list, the commands are attached before bindButton, so
        // the button already carries them when it is bound.
        btn.setCommands(commands);
        bindButton(btn);
    }

    // This key takes the commands the base keyboard gives its calc key
    @Override
    protected void setupDefinedIntegrateButton(CommandButton btn) {
        // Calling super keeps this class's own setupCalcButton, which binds only the options
        // command, out of it; the defined-integrate key gets the base calc commands that
        // KeyTable's captions also point to.
        super.setupCalcButton(btn);
    }

    // This key takes the commands the base keyboard gives its defined-integrate key
    @Override
    protected void setupReciprocalButton(CommandButton btn) {
        // Goes to super for the same reason: this class's setupDefinedIntegrateButton would hand
        // the reciprocal key the calc commands instead.
        super.setupDefinedIntegrateButton(btn);
    }

    @Override
    protected void setupCalcButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                // The only callback here that uses the pressed view, passing it to showOptions and
                // returning its Boolean result unchanged.
                return getInputHandler(activity).showOptions(view);
            }
        }));
        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupSquareButton(View fragmentRoot) {
        // The base setup runs first so the button already holds the inherited commands before the
        // ALPHA entry is filtered out and replaced; bindButton is then called again with the
        // changed list.
        super.setupSquareButton(fragmentRoot);

        // The button is looked up again after super, and a missing one ends the method with only
        // the base setup applied.
        CommandButton btn_square = (CommandButton) fragmentRoot.findViewById(R.id.btn_square);
        if (btn_square == null) return;

        ListFilter<ButtonDescriptor> filter = new ListFilter<>(btn_square.getCommands());
        // replace the inherited ALPHA command with this keyboard's own
        filter.removeIf(new Predicate<ButtonDescriptor>() {
            @Override
            public boolean test(ButtonDescriptor buttonDescriptor) {
                return buttonDescriptor.getMode().equals(CommandMode.ALPHA);
            }
        });
        // addCommands appends the cot command to whatever the filter left, matching the cot
        // caption KeyTable gives this key as its third label.
        btn_square.addCommands(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertCot();
                return false;
            }
        }));
        bindButton(btn_square);
    }

    @Override
    protected void setupLog10Button(CommandButton btn) {
        if (btn == null) return;
        // NORMAL calls insertLogN and SHIFT calls insertTenPower, matching the two captions
        // KeyTable gives this key; no ALPHA command is added.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).insertLogN();
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertTenPower();
                return false;
            }
        }));
        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupPowerButton(View root) {
        // Same sequence as setupSquareButton: base commands first, then the ALPHA entry swapped
        // for arccot, matching KeyTable's arccot caption.
        super.setupPowerButton(root);

        CommandButton btn_power = (CommandButton) root.findViewById(R.id.btn_power);
        if (btn_power == null) return;

        ListFilter<ButtonDescriptor> filter = new ListFilter<>(btn_power.getCommands());
        // replace the inherited ALPHA command with this keyboard's own
        filter.removeIf(new Predicate<ButtonDescriptor>() {
            @Override
            public boolean test(ButtonDescriptor buttonDescriptor) {
                return buttonDescriptor.getMode().equals(CommandMode.ALPHA);
            }
        });
        btn_power.addCommands(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertArccot();
                return false;
            }
        }));
        bindButton(btn_power);
    }

    @Override
    protected void setupNegativeButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertNegative();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                // SHIFT inserts log10 here, the caption KeyTable puts on this key, because the
                // log10 key itself now carries log-n.
                getInputHandler(activity).insertLog10();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).insertVariableA();
            }
        }));
        // STORE repeats the ALPHA call, so in store mode this key gives the same variable A it
        // inserts under ALPHA.
        commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).insertVariableA();
            }
        }));

        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupHypButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                // The unshifted key inserts a reciprocal, as KeyTable's first caption for it says,
                // and returns the handler's result.
                return getInputHandler(activity).insertReciprocal();
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertFactorial();
                return false;
            }
        }));

        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).insertVariableC();
            }
        }));

        // STORE mirrors ALPHA with variable C, as on the negative key.
        commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).insertVariableC();
            }
        }));

        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupRclButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                // Enters store mode and always reports true; the keys that carry STORE entries
                // (negative, hyp, both parentheses and S-to-D) are the ones that respond to it.
                getInputHandler(activity).enterStoreMode();
                return true;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).recallVariable();
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).clearVariables();
            }
        }));

        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupAnsButton(CommandButton btn) {
        if (btn == null) return;
        // NORMAL inserts Ans, SHIFT percent and ALPHA the previous answer, in KeyTable's caption
        // order; this key has no STORE entry.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).insertAns();
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertPercent();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertPreAns();
                return false;
            }
        }));

        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupOpenParenthesisButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertOpenParenthesis();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertAbs();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertVariableX();
                return false;
            }
        }));
        // STORE mirrors ALPHA with variable X.
        commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertVariableX();
                return false;
            }
        }));
        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupCloseParenthesisButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertCloseParenthesis();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertSeparator();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertVariableY();
                return false;
            }
        }));
        // STORE mirrors ALPHA with variable Y.
        commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertVariableY();
                return false;
            }
        }));
        btn.setCommands(commands);
        bindButton(btn);
    }

    @Override
    protected void setupSToDButton(CommandButton btn) {
        // Unlike the other setups, a null key does not return early, so the output-type view below
        // is still bound when this key is absent.
        if (btn != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    return getInputHandler(activity).toggleDecimalFraction();
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    getInputHandler(activity).insertVariableZ();
                    return false;
                }
            }));
            commands.add(new ButtonDescriptor(CommandMode.STORE, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    getInputHandler(activity).insertVariableZ();
                    return false;
                }
            }));
            // SHIFT is added last, after STORE; the order differs from the other keys, but each
            // descriptor carries its own mode.
            commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost activity, View view) {
                    return getInputHandler(activity).toggleMixedFraction();
                }
            }));

            btn.setCommands(commands);
            bindButton(btn);
        }

        // The output-type view is found from the root view and gets a single NORMAL command, the
        // same toggleDecimalFraction call as this key's NORMAL command, so tapping either runs it.
        CommandButton btn_convert = (CommandButton) getRootView().findViewById(R.id.txt_output_type);
        if (btn_convert == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                return getInputHandler(activity).toggleDecimalFraction();
            }
        }));
        btn_convert.setCommands(commands);
        bindButton(btn_convert);
    }

    @Override
    protected void setupEngButton(CommandButton btn) {
        if (btn == null) return;
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();

        // NORMAL applies eng, SHIFT inserts polar and ALPHA inserts the imaginary unit, in the
        // order of KeyTable's captions for this key; there is no STORE entry.
        commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).applyEng();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertPolar();
                return false;
            }
        }));
        commands.add(new ButtonDescriptor(CommandMode.ALPHA, new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost activity, View view) {
                getInputHandler(activity).insertImaginary();
                return false;
            }
        }));

        btn.setCommands(commands);
        bindButton(btn);
    }
}
