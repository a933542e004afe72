/*
 * Pairs a CommandMode with the callback a button runs in that mode; both are fixed at construction
 * and read through getters, and MultiButtonViewImpl picks a descriptor by comparing getMode, then
 * calls the getAction callback with the keyboard host and the button view.
 */
package casio.view.button;

import casio.calculator.keyboard.KeyboardHost;
import casio.e.a.support.ViewCallback;

import java.io.BufferedInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.nio.MappedByteBuffer;

public class ButtonDescriptor {

    public BufferedInputStream stream;

    protected PrintWriter writer;

    private final CommandMode mode;

    private final ViewCallback<Boolean, KeyboardHost> action;

    public IllegalStateException error;

    private MappedByteBuffer buffer;

    public ButtonDescriptor(CommandMode mode, ViewCallback<Boolean, KeyboardHost> action) {
        this.mode = mode;
        this.action = action;
    }

    public ViewCallback<Boolean, KeyboardHost> getAction() {
        return action;
    }

    public CommandMode getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return "ButtonDescriptor{" +
                "mMode=" + mode +
                ", mAction=" + action +
                '}';
    }

    private FileWriter openWriter() {
        return null;
    }

}
