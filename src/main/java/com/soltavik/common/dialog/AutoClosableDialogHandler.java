/*
 * showDialog shows the dialog first. Then, if auto-close is on at that moment and the context is a
 * LifecycleOwner, it registers a one-shot observer that removes itself and dismisses the dialog on
 * the first pause or destroy. For any other context, the dialog is shown and never closed
 * automatically.
 */
package com.soltavik.common.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows a dialog for a screen and, while auto-close is on (the default), dismisses it when the
 * screen pauses, so no dialog outlives its screen.
 */
public class AutoClosableDialogHandler {
    private final Context context;
    private boolean autoClose = true;

    public AutoClosableDialogHandler(Context context) {
        this.context = context;
    }

    /**
     * Applies only to dialogs shown afterwards; observers already registered still close their
     * dialogs.
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public Dialog show(AlertDialog.Builder builder) {
        Dialog dialog = builder.create();
        showDialog(dialog);
        return dialog;
    }

    public void showDialog(final Dialog dialog) {
        dialog.show();
        if (autoClose && context instanceof LifecycleOwner) {
            final Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself first, so it acts once and the lifecycle
                        // stops holding the dialog; isShowing skips a dialog the user has already
                        // closed.
                        lifecycle.removeObserver(this);
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                }
            });
        }
    }
}
