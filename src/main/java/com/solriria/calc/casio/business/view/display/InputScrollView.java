package com.solriria.calc.casio.business.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import casio.view.Scrollable;

/**
 * The horizontal scroller around an input line, which the input keeps on its cursor.
 */
public class InputScrollView extends HorizontalScrollView implements Scrollable {
    public InputScrollView(Context context) {
        super(context);
    }

    public InputScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollToEdge(int direction, int unused) {
        fullScroll(direction);
    }
}
