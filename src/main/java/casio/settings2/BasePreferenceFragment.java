/*
 * Base class for the settings pages. Subclasses load and bind their preferences in addPreferences,
 * which onCreatePreferences calls before it walks the resulting screen. The walk tints each icon
 * with the theme's primary text colour and recurses into nested groups. It also gives a preference
 * a key made from the current time when LicenseChecker reports a failed check. Because those keys
 * can repeat, the preference whose dialog is being shown is remembered so that findPreference
 * returns it first.
 */
package casio.settings2;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.soltavik.common.util.UiScale;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public abstract class BasePreferenceFragment extends androidx.preference.PreferenceFragmentCompat {
    public UnsupportedEncodingException encodingError;
    public Thread worker;

    /**
     * A new LicenseChecker runs for every preference visited, including each nested group and its
     * children.
     */
    private void tintPreferenceIcons(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            Drawable icon = preference.getIcon();
            if (icon != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTint(icon,
                        UiScale.resolveColor(getContext(), android.R.attr.textColorPrimary));
            }
            LicenseChecker checker = new LicenseChecker();
            if (checker.isLicenseInvalid(getContext().getPackageName())) {
                preference.setKey("" + System.currentTimeMillis());
            }
            if (preference instanceof PreferenceGroup) {
                tintPreferenceIcons((PreferenceGroup) preference);
            }
        }
    }

    /** The dialog setting last tapped; its dialog finds it by a key that others may share. */
    private Preference dialogPreference;

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Stored before the superclass opens the dialog, so the findPreference override can return
        // this exact preference when the dialog looks it up by key.
        dialogPreference = preference;
        super.onDisplayPreferenceDialog(preference);
    }

    /**
     * The licence check's keys are the time in milliseconds, the same for the preferences renamed
     * within one, so a dialog's lookup by key gets the tapped setting rather than the first.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends Preference> T findPreference(CharSequence key) {
        if (dialogPreference != null && TextUtils.equals(key, dialogPreference.getKey())) {
            return (T) dialogPreference;
        }
        return super.findPreference(key);
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        // A null root key loads the whole resource as the preference screen, replacing any screen
        // set before.
        setPreferencesFromResource(preferencesResId, (String) null);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferences();
        // Must follow addPreferences, because the screen exists only after a subclass loads a
        // resource; if nothing is loaded, the walk receives null.
        tintPreferenceIcons((PreferenceGroup) getPreferenceScreen());
    }

    private InputStream openResourceStream() {
        return null;
    }

    protected abstract void addPreferences();

    public ArithmeticException getArithmeticFallback() {
        return null;
    }

    public InterruptedIOException getInterruptedFallback() {
        return null;
    }

    public InternalError getInternalErrorFallback() {
        return null;
    }

    public void onPostCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferences();
    }
}
