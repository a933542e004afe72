package casio.view.button;

import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.ButtonLabel;

import java.util.ArrayList;

/**
 * A key: a list of commands, one per {@link CommandMode}, of which the one for the current mode
 * runs on a click. Implemented by {@link MultiButtonViewImpl} and the key views that use it.
 */
public interface CommandButton {
    int getId();

    void clear();

    void addCommands(ButtonDescriptor... descriptor);

    void setCommands(ArrayList<ButtonDescriptor> commands);

    ArrayList<ButtonDescriptor> getCommands();

    void setMode(CommandMode mode);

    boolean execute(KeyboardHost host);

    void setTextSizeScale(float scale);

    void setLabel(ButtonLabel label);
}
