/*
 * Shows an alert with one close button and dismisses it on the button or when the activity's
 * lifecycle reaches ON_PAUSE. Both paths go through removeAndDismiss, which unregisters this
 * object as an observer and then dismisses. The observer is registered only after a dialog has
 * been shown, and nothing is shown while the activity is finishing.
 */
package casio.dialogs.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.solriria.calc.casio.business.R;

import java.io.FileReader;
import java.io.InvalidClassException;

/**
 * Dialog, automatically dismissed when activity onPause() is called
 */
public class AutoDismissDialog implements DialogInterface.OnClickListener, LifecycleObserver {
    private AppCompatActivity activity;
    private AlertDialog dialog;
    public InvalidClassException loadError;
    public UnknownError fallbackError;

    public AutoDismissDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The observer is removed first, so the activity stops delivering pause events to this object
     * once the dialog is closed; the null check covers a dialog that was never created.
     */
    private void removeAndDismiss(DialogInterface dialog) {
        //remove listener
        activity.getLifecycle().removeObserver(this);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected Throwable getError() {
        return null;
    }

    public void showAlert(CharSequence title, CharSequence message) {
        // A finishing activity gets no dialog and no observer, so later pauses do nothing here.
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(title).setMessage(message)
                    .setPositiveButton(R.string.close, this);
            // Each successful call replaces the stored dialog, so a pause dismisses only the
            // latest one.
            dialog = builder.create();
            dialog.show();
            //add listener
            activity.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked dialog is the one passed in by the framework, not the stored field.
        removeAndDismiss(dialog);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        removeAndDismiss(dialog);
    }

    protected ClassLoader getClassLoader() {
        return null;
    }

    protected FileReader reader;
    protected VirtualMachineError pendingError;
}
