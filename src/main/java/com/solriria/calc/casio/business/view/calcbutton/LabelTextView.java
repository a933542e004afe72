package com.solriria.calc.casio.business.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import casio.view.button.MultiButtonViewImpl;

/**
 * A text label of a key, or a key that is its own label (its SHIFT and ALPHA labels then stand in
 * the row of labels above it).
 */
public class LabelTextView extends AppCompatTextView implements KeyView {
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
    public void setTextSizeScale(float scale) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * scale);
    }

    @Override
    public MultiButtonViewImpl getKeyCommands() {
        return button;
    }
}
