package com.solriria.calc.casio.business.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import casio.view.button.MultiButtonViewImpl;

/**
 * A key that holds its own labels: child 0 shows the SHIFT (and ALPHA) label, child 1 the main
 * one.
 */
public class CalcButton extends LinearLayout implements KeyView {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);

    public CalcButton(Context context) {
        this(context, null);
    }

    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MultiButtonViewImpl getKeyCommands() {
        return button;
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
