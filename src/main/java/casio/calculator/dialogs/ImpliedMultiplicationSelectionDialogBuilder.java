/*
 * Asks once how an implied product such as 1/2π is read, and stores the answer in PreferenceStore.
 * showDialog first checks a shared-preferences flag and AppConfig.shouldSkipDialogs, and returns
 * early if either says so. Each tap on a choice writes the setting at once, and the close button
 * sets the flag so later calls do nothing.
 */
package casio.calculator.dialogs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.soltavik.common.dialog.AutoClosableDialogHandler;
import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import casio.settings.PreferenceStore;

import java.io.BufferedInputStream;

/** Dialog shows list implied multiplication that can choose */
public class ImpliedMultiplicationSelectionDialogBuilder {
    private AppCompatActivity activity;
    private static final String SHOWED_KEY = "ImpliedMultiplicationSelectionDialogBuilder2.showed";
    public Appendable unusedAppendable;

    public ImpliedMultiplicationSelectionDialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Call to show implied multiplication dialog */
    public void showDialog() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (sharedPreferences.getBoolean(SHOWED_KEY, false)) {
            return;
        }
        if (AppConfig.shouldSkipDialogs(activity)) {
            return;
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
        builder2.setTitle(R.string.implied_multiplication);
        final PreferenceStore settings = PreferenceStore.getInstance(activity);
        // Index 1 is the 1/(2*π) reading, used when implicit multiplication is on; index 0 is
        // 1/2*π. The click handler below uses the same mapping.
        final int active = settings.isImplicitMultiplication() ? 1 : 0;
        final CharSequence[] items = {
                "1/2\u03c0 = 1/2*\u03c0",
                "1/2\u03c0 = 1/(2*\u03c0)"};
        builder2.setSingleChoiceItems(items, active,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index; the choice is saved right away, without
                        // waiting for the close button.
                        switch (which) {
                            case 0:
                                settings.setImplicitMultiplication(false);
                                break;
                            case 1:
                                settings.setImplicitMultiplication(true);
                                break;
                        }
                    }
                });
        builder2.setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is written only here, so the dialog counts as seen only after the close
                // button is pressed.
                sharedPreferences.edit().putBoolean(SHOWED_KEY, true).apply();
                dialog.cancel();
            }
        });
        AutoClosableDialogHandler dialogHandler =
                new AutoClosableDialogHandler(activity);
        dialogHandler.show(builder2);
    }

    public Runnable getRunnable() {
        return null;
    }

    public StrictMath getMathStub() {
        return null;
    }

    public StackTraceElement getStackElement() {
        return null;
    }

    protected BufferedInputStream getInputStream() {
        return null;
    }
}
