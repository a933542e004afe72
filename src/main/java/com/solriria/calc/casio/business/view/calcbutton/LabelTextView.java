package com.solriria.calc.casio.business.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.label.ButtonLabel;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandButton;
import casio.view.button.CommandMode;
import casio.view.button.MultiButtonViewImpl;

import java.util.ArrayList;

/**
 * A text label of a key, or a key that is its own label (its SHIFT and ALPHA labels then stand in
 * the row of labels above it).
 */
public class LabelTextView extends AppCompatTextView implements CommandButton {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);
    private float baseTextSize;

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTextSize = getTextSize();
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
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        button.setLabel(label);
    }
}
