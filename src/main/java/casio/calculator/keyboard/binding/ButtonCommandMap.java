/*
 * Decides which calculator action each customizable key performs, based on text stored in
 * preferences. The constructor records, for each of five button ids, the preference key that holds
 * its chosen function. getCommand looks that key up, reads the stored text and hands it to
 * createCommand. createCommand compares the text against localized function names and returns a
 * ButtonDescriptor whose callback calls the matching KeyboardHost method. Every callback passes
 * the host through resolveTarget first, so a subclass can redirect the calls. An id without a
 * mapping, or stored text that matches no known name, yields null.
 */
package casio.calculator.keyboard.binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import casio.e.a.support.ViewCallback;
import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.KeyboardHost;
import casio.settings.PreferenceStore;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandMode;

import com.solriria.calc.casio.business.R;

import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.util.HashMap;

/**
 * Maps the customizable keyboard buttons to the commands chosen for them
 * in the preferences. Contains utility methods for retrieving the appropriate
 * command for a certain button view id.
 */

public class ButtonCommandMap {

    private PreferenceStore settings;
    /**
     * Keys are view ids and values are preference-key string resource ids. Only the five
     * customizable buttons are entries, so any other id misses the lookup in getCommand.
     */
    private HashMap<Integer, Integer> buttonToStringId;
    /**
     * Kept so createCommand can resolve the localized function names it compares against.
     */
    private Context context;

    /**
     * Lint warns that a HashMap with Integer keys could be a SparseArray; the annotation silences
     * that warning for this map.
     */
    @SuppressLint("UseSparseArrays")
    public ButtonCommandMap(BaseKeyboardFragment parent) {
        settings = new PreferenceStore(parent.getContext());
        context = parent.getContext();
        buttonToStringId = new HashMap<>();
        buttonToStringId.put(R.id.btn_fact, R.string.pref_key_simple_keyboard_fact_button);
        buttonToStringId.put(R.id.btn_m_plus, R.string.pref_key_simple_keyboard_mplus_button);
        buttonToStringId.put(R.id.btn_m_minus, R.string.pref_key_simple_keyboard_mminus_button);
        buttonToStringId.put(R.id.btn_m_clear, R.string.pref_key_simple_keyboard_mc_button);
        buttonToStringId.put(R.id.btn_m_recall, R.string.pref_key_simple_keyboard_mr_button);
    }

    /**
     * Hook applied to the host inside every callback before the action runs. The default returns
     * its argument unchanged; an override can route the call to a different host.
     */
    protected KeyboardHost resolveTarget(KeyboardHost target) {
        return target;
    }

    private InvalidClassException emptyError() { return null; }

    /**
     * Two lookups turn a button into a command. For btn_m_plus, the map gives
     * pref_key_simple_keyboard_mplus_button and the store gives the saved function text; if that
     * text equals the keyboard_m_plus string, the result runs memoryPlus on the host.
     */
    public ButtonDescriptor getCommand(int controlId) {
        Integer valueId = buttonToStringId.get(controlId);
        // A null here means the id is not one of the customizable buttons.
        if (valueId != null) {
            return createCommand(settings.getString(valueId.intValue(), ""));
        }
        return null;
    }

    public FileOutputStream createOutputStream() { return null; }

    /**
     * The stored text is compared with String.equals against each resource string in turn. The
     * match is therefore exact and case-sensitive, and the text has to equal the name in the
     * currently loaded resources. The first match wins.
     */
    private ButtonDescriptor createCommand(String function) {
        if (function.equals(context.getString(R.string.keyboard_function_prime_factor))) {
            // Prime factor and the memory commands pass the host's Boolean result straight back as
            // the callback's result.
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    return resolveTarget(view).primeFactor();
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_m_plus))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    return resolveTarget(view).memoryPlus();
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_m_minus))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    return resolveTarget(view).memoryMinus();
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_m_clear))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    return resolveTarget(view).memoryClear();
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_m_recall))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    return resolveTarget(view).memoryRecall();
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_sin))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    // The trigonometric commands call the host and then report false whatever the
                    // host did, unlike the memory commands above.
                    resolveTarget(view).sin();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_arcsin))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    resolveTarget(view).arcsin();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_cos))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    resolveTarget(view).cos();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_arccos))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    resolveTarget(view).arccos();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_tan))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    resolveTarget(view).tan();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_arctan))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    resolveTarget(view).arctan();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_cot))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    resolveTarget(view).cot();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_arccot))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    resolveTarget(view).arccot();
                    return false;
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_ln))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    // ln and log10 return the host's result directly, like the memory commands.
                    return resolveTarget(view).ln();
                }
            });
        } else if (function.equals(context.getString(R.string.keyboard_function_log10))) {
            return new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    return resolveTarget(view).log10();
                }
            });
        }
        // Reached when the stored text equals none of the names compared above.
        return null;
    }
}
