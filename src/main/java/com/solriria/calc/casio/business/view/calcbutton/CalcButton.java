package com.solriria.calc.casio.business.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.ButtonLabel;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;
import casio.view.button.MultiButtonViewImpl;

import java.util.ArrayList;

/**
 * A key that holds its own labels: child 0 shows the SHIFT (and ALPHA) label, child 1 the main
 * one.
 */
public class CalcButton extends LinearLayout implements CommandButton {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);

    public CalcButton(Context context) {
        this(context, null);
    }

    public CalcButton(Context context, AttributeSet attrs) {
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

    /** Colours the text of the key's labels. */
    public void setTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) {
                ((TextView) getChildAt(i)).setTextColor(color);
            }
        }
    }
}
