/*
 * Lets the owner turn off swipe paging: when pagingEnable is false, both touch methods return
 * false without calling ViewPager, so the pager never starts a drag and the touches go to the
 * keys.
 */
package com.solriria.calc.casio.business.view.viewgroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of key pads, which can be kept from paging by swipes (the keys still page it).
 */
public class KeyboardPager extends ViewPager {
    private boolean pagingEnable = true;

    public KeyboardPager(Context context) {
        super(context);
    }

    public KeyboardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnable(boolean enable) {
        this.pagingEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuits before super, so a disabled pager never intercepts a gesture from its
        // children.
        return pagingEnable && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here declines the gesture entirely while paging is off.
        return pagingEnable && super.onTouchEvent(event);
    }
}
