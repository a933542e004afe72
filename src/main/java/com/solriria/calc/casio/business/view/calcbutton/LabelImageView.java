package com.solriria.calc.casio.business.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.ButtonLabel;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;
import casio.view.button.MultiButtonViewImpl;

import java.util.ArrayList;

/**
 * An icon label of a key, or a key that is its own icon (its SHIFT and ALPHA labels then stand in
 * the row of labels above it).
 */
public class LabelImageView extends AppCompatImageView implements CommandButton {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void clear() {
        button.clear();
    }

    @Override
    public void addCommands(ButtonDescriptor... descriptor) {
        button.addCommands(descriptor);
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        button.setCommands(commands);
    }

    @Override
    public ArrayList<ButtonDescriptor> getCommands() {
        return button.getCommands();
    }

    @Override
    public void setMode(CommandMode mode) {
        button.setMode(mode);
    }

    @Override
    public boolean execute(KeyboardHost host) {
        return button.execute(host);
    }

    @Override
    public void setTextSizeScale(float scale) {
        button.setTextSizeScale(scale);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        button.setLabel(label);
    }
}
