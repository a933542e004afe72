package casio.dialogs.base;

import android.content.DialogInterface;

import androidx.appcompat.app.c_2;
import androidx.appcompat.app.d_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.o;

import com.solriria.calc.casio.business.R;

import java.io.FileReader;
import java.io.InvalidClassException;

/**
 * Dialog, automatically dismissed when activity onPause() is called
 */
public class AutoDismissDialog implements DialogInterface.OnClickListener, g_2 {
    private d_2 activity;
    private c_2 dialog;
    public InvalidClassException loadError;
    public UnknownError fallbackError;

    /**
     * Only the activity is kept here; the dialog itself is built on each call to showAlert.
     */
    public AutoDismissDialog(d_2 activity) {
        this.activity = activity;
    }

    /**
     * Both the close button and a pause end here. The null check covers a pause that comes before
     * any dialog was shown.
     */
    private void removeAndDismiss(DialogInterface dialog) {
        //remove listener
        activity.d().b(this);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected Throwable getError() {
        return null;
    }

    public void showAlert(CharSequence title, CharSequence message) {
        // When the activity is finishing, no dialog is built and this object is never registered.
        if (!activity.isFinishing()) {
            c_2.a_2 builder = new c_2.a_2(activity);
            builder.a(title).b(message)
                    .a(R.string.close, this);
            // The dialog is kept so that onPause can dismiss it after the button's callback is
            // gone.
            dialog = builder.b();
            dialog.show();
            //add listener
            activity.d().a(this);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        removeAndDismiss(dialog);
    }

    @o(a = e_2.a_2.ON_PAUSE)
    public void onPause() {
        removeAndDismiss(dialog);
    }

    protected ClassLoader getClassLoader() {
        return null;
    }

    protected FileReader reader;
    protected VirtualMachineError pendingError;
}
