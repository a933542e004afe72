/*
 * A key pad container that can turn flings into single cursor moves. While gestures are enabled,
 * onInterceptTouchEvent feeds every touch heading for the keys to a GestureDetector. A recognised
 * fling calls one ScrollListener method, picked by the larger axis of the drag. It then returns
 * true, which takes the gesture away from the child key.
 */
package com.solriria.calc.casio.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import casio.view.gesture.ScrollListener;

/**
 * The first key pad. With gestures on, a fling over it moves the cursor one step in its direction
 * instead of pressing a key.
 */
public class PadLeftView extends LinearLayout {
    /**
     * Off by default, so touches go to the keys unchanged until setGestureEnable(true) is called.
     */
    private boolean gestureEnable;
    private ScrollListener scrollListener;
    private final GestureDetector detector;

    public PadLeftView(Context context) {
        this(context, null);
    }

    public PadLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without a listener the fling is not consumed and the keys keep the touch; e1 can
                // be null when the down event never reached the detector.
                if (scrollListener == null || e1 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // The larger displacement wins: dx=40, dy=-90 moves up; equal magnitudes go to the
                // vertical branch.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) scrollListener.moveRight();
                    else scrollListener.moveLeft();
                } else {
                    if (dy > 0) scrollListener.moveDown();
                    else scrollListener.moveUp();
                }
                return true;
            }
        });
    }

    public void setGestureEnable(boolean enable) {
        this.gestureEnable = enable;
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: with gestures off, the detector is never fed. Returning true cancels the
        // child's touch, so a fling presses no key.
        return gestureEnable && detector.onTouchEvent(event);
    }
}
