/*
 * Lets any Android view act as a calculator key by sending each CommandButton method declared here
 * to the MultiButtonViewImpl from getKeyCommands. An implementer only supplies that object, as
 * CalcButton and the label views do with a final field created once. It may still override a
 * default, as LabelTextView does with setTextSizeScale.
 */
package com.solriria.calc.casio.business.view.calcbutton;

import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.ButtonLabel;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;
import casio.view.button.MultiButtonViewImpl;

import java.util.ArrayList;

/**
 * A key view whose commands and labels a {@link MultiButtonViewImpl} keeps: each call of the key
 * goes to it.
 */
public interface KeyView extends CommandButton {
    /**
     * Must return the same instance on every call: commands, mode and label stored through one
     * default method are read back through later ones.
     */
    MultiButtonViewImpl getKeyCommands();

    @Override
    default void clear() {
        getKeyCommands().clear();
    }

    @Override
    default void addCommands(ButtonDescriptor... descriptor) {
        getKeyCommands().addCommands(descriptor);
    }

    @Override
    default void setCommands(ArrayList<ButtonDescriptor> commands) {
        getKeyCommands().setCommands(commands);
    }

    @Override
    default ArrayList<ButtonDescriptor> getCommands() {
        return getKeyCommands().getCommands();
    }

    @Override
    default void setMode(CommandMode mode) {
        getKeyCommands().setMode(mode);
    }

    @Override
    default boolean execute(KeyboardHost host) {
        return getKeyCommands().execute(host);
    }

    @Override
    default void setTextSizeScale(float scale) {
        getKeyCommands().setTextSizeScale(scale);
    }

    @Override
    default void setLabel(ButtonLabel label) {
        getKeyCommands().setLabel(label);
    }
}
