package com.solriria.calc.casio.business.view.calcbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A key of the app: a clickable text.
 */
public class CalcButton extends AppCompatTextView {
    public CalcButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
