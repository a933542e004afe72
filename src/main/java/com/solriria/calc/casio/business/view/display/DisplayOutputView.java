package com.solriria.calc.casio.business.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows one form of a result in a list of results.
 */
public class DisplayOutputView extends ExpressionDisplay {
    public DisplayOutputView(Context context) {
        super(context);
    }

    public DisplayOutputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
