/*
 * Wires the eight variable keys of a keyboard layout to KeyboardHost callbacks. apply looks up
 * each key under rootView, adds a NORMAL command that calls the matching hasVar method, and passes
 * the key to bindButton. It then adds SHIFT commands to the t, u, v and z keys. Keys x and y use
 * plain ButtonDescriptors and the others use ShiftModeCommand, so their NORMAL press is
 * license-gated, as are the SHIFT presses of t and u. Keys missing from the layout are skipped.
 */
package casio.calculator.buttons;

import android.view.View;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.e.a.support.ViewCallback;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

import com.solriria.calc.casio.business.R;

import java.io.CharConversionException;

public class VariableButtonBinder extends ButtonBinder implements ViewCallback<Object, Object> {

    public VariableButtonBinder(BaseKeyboardFragment fragment) {
        super(fragment);
    }

    private ExceptionInInitializerError unusedInitError() {
        return null;
    }

    protected CharConversionException unusedConversionError() {
        return null;
    }

    @Override
    public Object apply(Object ignored, View rootView) {
        // With no layout to search, this returns false and adds no commands.
        if (rootView == null) {
            return false;
        }
        // Parallel to actions: buttonIds[i] receives actions[i], so reordering one array without
        // the other binds a key to a different variable.
        int[] buttonIds = new int[]{
                R.id.btn_var_x_2,
                R.id.btn_var_y_2,
                R.id.btn_var_r,
                R.id.btn_var_s,
                R.id.btn_var_t,
                R.id.btn_var_u,
                R.id.btn_var_v,
                R.id.btn_var_z,
        };
        // A raw array, since Java cannot create arrays of a parameterized type; each element still
        // implements the declared callback type.
        ViewCallback<Boolean, KeyboardHost>[] actions = new ViewCallback[]{
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarX();
                    }
                },
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarY();
                    }
                },
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarR();
                    }
                },
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarS();
                    }
                },
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarT();
                    }
                },
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarU();
                    }
                },
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarV();
                    }
                },
                new ViewCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean apply(KeyboardHost data, View callerView) {
                        return data.hasVarZ();
                    }
                }
        };

        for (int i = 0; i < buttonIds.length; i++) {
            CommandButton primaryButton = rootView.findViewById(buttonIds[i]);
            if (primaryButton != null) {
                // Only x and y are bound without the license gate.
                if (buttonIds[i] == R.id.btn_var_x_2 || buttonIds[i] == R.id.btn_var_y_2) {
                    primaryButton.addCommands(new ButtonDescriptor(CommandMode.NORMAL, actions[i]));
                } else {
                    // Under ButtonAlphaHelper, the NORMAL part of these keys is dimmed when the
                    // trial check fails. Keys t and u also receive a gated SHIFT command below, so
                    // their SHIFT part dims as well.
                    primaryButton.addCommands(new ShiftModeCommand(CommandMode.NORMAL, actions[i]));
                }
                // Called after the NORMAL command is added; the SHIFT commands below are added to
                // the same key objects afterwards.
                bindButton(primaryButton);
            }
        }
        // Keys t and u share one pattern: a gated SHIFT command that activates the variable and
        // always reports false.
        final CommandButton btnVarT = rootView.findViewById(R.id.btn_var_t);
        if (btnVarT != null) {
            btnVarT.addCommands(new ShiftModeCommand(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost data, View callerView) {
                    data.activateVarT();
                    return false;
                }
            }));
        }
        final CommandButton btnVarU = rootView.findViewById(R.id.btn_var_u);
        if (btnVarU != null) {
            btnVarU.addCommands(new ShiftModeCommand(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost data, View callerView) {
                    data.activateVarU();
                    return false;
                }
            }));
        }
        // Keys v and z get SHIFT commands without the gate, and these return whatever the host's
        // handler returns.
        final CommandButton btnVarV = rootView.findViewById(R.id.btn_var_v);
        if (btnVarV != null) {
            btnVarV.addCommands(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost data, View callerView) {
                    return data.handleVarV();
                }
            }));
        }
        CommandButton btnVarZ = rootView.findViewById(R.id.btn_var_z);
        if (btnVarZ != null) {
            btnVarZ.addCommands(new ButtonDescriptor(CommandMode.SHIFT, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost data, View callerView) {
                    return data.handleVarZ();
                }
            }));
        }

        // Returns true whenever rootView exists, even if none of the ids were found.
        return true;
    }

    protected Exception unusedException() {
        return null;
    }
}
