/*
 * Keyboard whose customizable keys take their labels and commands from the user's preferences. The
 * constructor installs ButtonCommandFactory as the label source and a ButtonCommandMap for
 * commands. When one of the five customizable keys is clicked, onButtonClick rebuilds that
 * button's command list from the current preference and binds it, without passing the click to the
 * base keyboard. The percent key gets a fixed percent command and is then also handled by the base
 * class. Every other id goes straight to the base class.
 */
package casio.calculator.keyboard.binding;

import android.view.View;

import casio.calculator.keyboard.BaseKeyboardFragment;
import casio.calculator.keyboard.label.base.BaseKeyboard;
import casio.e.a.support.ViewCallback;
import casio.calculator.keyboard.KeyboardHost;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;

import com.solriria.calc.casio.business.R;

import java.io.CharConversionException;
import java.io.FileReader;
import java.io.FilterOutputStream;
import java.util.ArrayList;

public class KeyboardHandler extends BaseKeyboard {

    protected ButtonCommandMap commandMap;
    protected FilterOutputStream output;
    private FileReader reader;
    private Throwable failure;

    public KeyboardHandler(BaseKeyboardFragment parent) {
        super(parent);
        // labels is a field inherited from BaseKeyboard; assigning it here sets the label source
        // to the preference-backed factory.
        labels = new ButtonCommandFactory(parent.getContext());
        commandMap = new ButtonCommandMap(parent);
    }

    private Comparable placeholderComparable() { return null; }

    /**
     * The list holds at most one command. When no command is configured it stays empty, and the
     * button is still given that empty list and bound.
     */
    private void attachCommands(CommandButton button) {
        if (button == null) {
            return;
        }
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        ButtonDescriptor command = commandMap.getCommand(button.getId());
        if (command != null) {
            commands.add(command);
        }
        button.setCommands(commands);
        bindButton(button);
    }

    /**
     * setCommands replaces the button's existing list, so the percent command is held only once.
     */
    private void attachPercentCommand(CommandButton button) {
        if (button != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(CommandMode.NORMAL, new ViewCallback<Boolean, KeyboardHost>() {
                @Override
                public Boolean apply(KeyboardHost view, View o) {
                    return view.percent();
                }
            }));
            button.setCommands(commands);
            bindButton(button);
        }
    }

    protected CharConversionException placeholderException() { return null; }

    @Override
    public void onButtonClick(View view, int id) {
        switch (id) {
            case R.id.btn_fact:
            case R.id.btn_m_plus:
            case R.id.btn_m_minus:
            case R.id.btn_m_clear:
            case R.id.btn_m_recall:
                // findViewById on the clicked view finds the button with this id. The cast assumes
                // it is a CommandButton, and a missing view is ignored by the null check in
                // attachCommands.
                attachCommands((CommandButton) view.findViewById(id));
                // The click is not forwarded to the base keyboard for these ids.
                break;
            case R.id.btn_percent:
                attachPercentCommand((CommandButton) view.findViewById(id));
                // Unlike the customizable keys, percent also gets the base keyboard's handling
                // after its command is attached.
                super.onButtonClick(view, id);
                break;
            default:
                super.onButtonClick(view, id);
        }
    }

    public UnsatisfiedLinkError placeholderError() { return null; }
}
