/*
 * A ButtonDescriptor whose action is wrapped in a license gate. ButtonAlphaHelper dims the key
 * parts that carry this type. getAction shows an upgrade dialog instead of running the command
 * when the trial check fails. A new wrapper is built on each getAction call around whatever
 * super.getAction() returns at that moment.
 */
package casio.calculator.buttons;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import casio.base.PremiumUpgradeDialog;
import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.KeyboardHost;
import casio.e.a.support.ViewCallback;
import casio.view.button.ButtonDescriptor;
import casio.view.button.CommandMode;

import com.soltavik.common.license.LicenseManager;

import java.io.NotSerializableException;

public class ShiftModeCommand extends ButtonDescriptor {
    private ClassNotFoundException cachedException;
    public StringIndexOutOfBoundsException errorField;

    public ShiftModeCommand(CommandMode mode, ViewCallback<Boolean, KeyboardHost> action) {
        super(mode, action);
    }

    private NotSerializableException unusedSecurityException() {
        return null;
    }

    @Override
    public ViewCallback<Boolean, KeyboardHost> getAction() {
        // Captured once per call, so the wrapper delegates to the action the superclass held when
        // getAction ran.
        final ViewCallback<Boolean, KeyboardHost> action = super.getAction();
        return new ViewCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean apply(KeyboardHost data, View rootView) {
                CalculatorContract.BasePresenter presenter = data.getPresenter();
                // Without a presenter or an activity there is no context for the check, so the
                // command runs without the gate.
                if (presenter != null && presenter.getActivity() != null) {
                    AppCompatActivity activity = presenter.getActivity();
                    if (!LicenseManager.isTrialActive(activity)) {
                        PremiumUpgradeDialog dialog = new PremiumUpgradeDialog(activity);
                        dialog.show();
                        // Returns false without running the wrapped action.
                        return false;
                    }
                }
                return action.apply(data, rootView);
            }
        };
    }

    public UnsatisfiedLinkError openWriter() {
        return null;
    }
}
