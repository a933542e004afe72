package com.solriria.calc.casio.business.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import casio.view.button.MultiButtonViewImpl;

/**
 * An icon label of a key, or a key that is its own icon (its SHIFT and ALPHA labels then stand in
 * the row of labels above it).
 */
public class LabelImageView extends AppCompatImageView implements KeyView {
    private final MultiButtonViewImpl button = new MultiButtonViewImpl(this);

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MultiButtonViewImpl getKeyCommands() {
        return button;
    }
}
