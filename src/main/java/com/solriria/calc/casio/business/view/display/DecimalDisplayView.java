package com.solriria.calc.casio.business.view.display;

import android.content.Context;
import android.util.AttributeSet;

import casio.core.array.Cell;

/**
 * Shows a result (a number, fraction or other value) in natural form.
 */
public class DecimalDisplayView extends ExpressionDisplay {
    public DecimalDisplayView(Context context) {
        super(context);
    }

    public DecimalDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(Cell value) {
        setExpression(value);
    }
}
