/*
 * A vertical ScrollView exposed as a Scrollable, so that a display can jump it to an edge.
 */
package com.solriria.calc.casio.business.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import casio.view.Scrollable;

/**
 * The vertical scroller around a display.
 */
public class DisplayScrollView extends ScrollView implements Scrollable {
    public DisplayScrollView(Context context) {
        super(context);
    }

    public DisplayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The second argument is ignored; direction goes straight to fullScroll, which acts on
     * View.FOCUS_UP or View.FOCUS_DOWN.
     */
    @Override
    public void scrollToEdge(int direction, int unused) {
        fullScroll(direction);
    }
}
