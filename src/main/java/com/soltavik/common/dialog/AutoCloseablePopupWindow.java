/*
 * The observer is added once, in the constructor, and removes itself on the first pause or
 * destroy, so later showings are not closed automatically. A context that is not a LifecycleOwner
 * gets no auto-close.
 */
package com.soltavik.common.dialog;

import android.content.Context;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup window that dismisses itself when its screen pauses.
 */
public class AutoCloseablePopupWindow extends PopupWindow {

    public AutoCloseablePopupWindow(Context context) {
        super(context);
        if (context instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                        lifecycle.removeObserver(this);
                        // isShowing skips a popup that is not on screen at that moment.
                        if (isShowing()) dismiss();
                    }
                }
            });
        }
    }
}
