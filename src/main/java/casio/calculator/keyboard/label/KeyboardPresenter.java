package casio.calculator.keyboard.label;

import android.app.Activity;
import android.view.View;

import java.io.FilterOutputStream;
import java.io.FilterReader;

import casio.view.button.CommandButton;

/**
 * Gives the keys of a keyboard their commands and labels, and registers them with the keyboard.
 */
public interface KeyboardPresenter {
    Activity getActivity();

    FilterOutputStream getWriter();

    FilterReader getReader();

    void bindButton(CommandButton button);

    void bindButtonFlagged(CommandButton button, boolean bindFlags);

    /**
     * Binds the key with the given id under the root view, if the layout has one.
     */
    void bindButton(View root, int id);
}
