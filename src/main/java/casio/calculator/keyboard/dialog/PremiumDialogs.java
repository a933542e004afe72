/*
 * Shows a premium-upgrade prompt for a keyboard fragment. The positive button asks the hosting
 * activity to upgrade, and the negative button cancels the dialog and tells the fragment. The
 * dialog is shown through UiScale with the fragment's activity.
 */
package casio.calculator.keyboard.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import casio.calculator.keyboard.BaseKeyboardFragment;
import com.soltavik.common.license.UpgradeHandler;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;

import java.io.LineNumberReader;

public class PremiumDialogs {
    protected LineNumberReader getReader() {
        return null;
    }

    public static void showPremiumDialog(final BaseKeyboardFragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle(R.string.premium_version)
                .setMessage(R.string.feature_only_available_in_premium_version)
                .setPositiveButton(R.string.upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The upgrade runs only when the activity implements UpgradeHandler; a
                        // null activity fails instanceof, so the click then does nothing.
                        if (fragment.getActivity() instanceof UpgradeHandler) {
                            ((UpgradeHandler) fragment.getActivity()).upgrade();
                        }
                    }
                })
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Only this button reaches onPremiumDialogCancelled; no cancel listener is
                        // set, so dismissing by back press or outside touch skips it.
                        fragment.onPremiumDialogCancelled();
                    }
                });
        UiScale.showDialog(fragment.getActivity(), builder.create());
    }
}
