/*
 * Builds the general settings screen and reacts to some edits straight away. addPreferences first
 * writes the resource's default values, then inflates the same resource. It binds the
 * division-sign, keyboard-style, language, sound-path and vibrate-strength entries through
 * PreferenceBinder, and the five simple-keyboard button lists through bindListPreference. The
 * vibrate and sound listeners give a live preview before handing the new value to
 * PreferenceBinder.update. The reset entry opens a confirmation dialog that resets settings and
 * closes the hosting SettingsActivity with result code 31201.
 */
package casio.settings2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import casio.settings.PreferenceStore;
import casio.text.HtmlFormatter;
import casio.util2.FeedbackHelper;
import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.preference.PreferenceBinder;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.settings.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.Buffer;

public class GeneralSettingsFragment2 extends BasePreferenceFragment {
    public Integer vibrateStrength;
    public ByteArrayOutputStream byteBuffer;
    public String soundPath;
    /**
     * These four helpers return null and read no fields.
     */
    private CloneNotSupportedException createCloneNotSupported() { return null; }
private NoSuchFieldException createNoSuchField() { return null; }
protected NoSuchFieldException createNoSuchFieldException() { return null; }
public Buffer createBuffer() { return null; }
public StringReader stringReader;

    /**
     * Factory that attaches an empty argument Bundle before the fragment is shown.
     */
    public static GeneralSettingsFragment2 openStream() {
        Bundle args = new Bundle();
        GeneralSettingsFragment2 fragment = new GeneralSettingsFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a two-button dialog; only the positive button changes anything, and either button
     * dismisses the dialog first.
     */
    private void showResetConfirmation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.desc_pref_reset)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Settings are reset before the result is reported, so the caller sees the
                        // reset state once the activity finishes.
                        PreferenceStore.reset(getContext(), true);
                        // The cast requires the host activity to be a SettingsActivity. The same
                        // code 31201 is both set as the result and stored in the intent under
                        // RETURN_RESULT, so either can be read back.
                        SettingsActivity activity = (SettingsActivity) getActivity();
                        activity.setResult(31201);
                        activity.getIntent().putExtra("android.intent.extra.RETURN_RESULT", 31201);
                        activity.finish();
                    }
                }).setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog ad = builder.create();
        ad.show();
    }

    /**
     * Gives a ListPreference a summary equal to the label of its selected entry and keeps it
     * current. A null preference returns early. A preference that is not a ListPreference fails a
     * cast inside the inner try, and its exception is printed. The outer catch drops any other
     * failure.
     */
    private void bindListPreference(Preference preference) {
        if (preference == null) {
            return;
        }
        try {
            Preference.OnPreferenceChangeListener preferenceListener = new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {
                    String stringValue = value.toString();
                    ListPreference listPreference = (ListPreference) preference;
                    int index = listPreference.findIndexOfValue(stringValue);

                    // findIndexOfValue returns -1 when no entry has the value, and the summary is
                    // then cleared. For example, value "3" with entry values ["1","3"] gives index
                    // 1 and shows the second label.
                    preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);

                    return true;
                }
            };

            preference.setOnPreferenceChangeListener(preferenceListener);

            try {
                // The entry labels are rewritten in place with HtmlFormatter and set back, so the
                // list shows formatted text.
                CharSequence[] entries = ((ListPreference) preference).getEntries();
                for (int i = 0; i < entries.length; i++) {
                    entries[i] = HtmlFormatter.format(entries[i]);
                }
                ((ListPreference) preference).setEntries(entries);

                // Runs the listener once with the stored value, defaulting to an empty string, so
                // the summary is set before any change; the listener's return value is ignored
                // here.
                preferenceListener.onPreferenceChange(preference,
                        PreferenceManager
                                .getDefaultSharedPreferences(
                                        preference.getContext())
                                .getString(preference.getKey(), ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void addPreferences() {
        // With readAgain false, defaults are written only if they have not been applied before, so
        // existing user values are kept.
        PreferenceManager.setDefaultValues(getContext(), R.xml.qgi_g_v_qfjkudzjiyilfnupbjhyrabiwilviwltrhqgeyobttona, false);
        addPreferencesFromResource(R.xml.qgi_g_v_qfjkudzjiyilfnupbjhyrabiwilviwltrhqgeyobttona);

        Preference pref_division_sign = findPreference(getString(R.string.pref_key_division_sign));
        PreferenceBinder.bind(pref_division_sign);

        Preference pref_keyboard_style = findPreference(getString(R.string.pref_key_keyboard_style));
        PreferenceBinder.bind(pref_keyboard_style);

        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_fact_button)));
        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mplus_button)));
        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mminus_button)));

        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mc_button)));
        bindListPreference(findPreference(getString(R.string.pref_key_simple_keyboard_mr_button)));

        Preference pref_language = findPreference(getString(R.string.key_pref_language));
        PreferenceBinder.bind(pref_language);

        Preference pref_sound_path = findPreference(getString(R.string.key_sound_path));

        PreferenceBinder.bind(pref_sound_path);

        // The sound path entry stays on screen but cannot be edited when LicenseManager reports no
        // license.
        if (!LicenseManager.isLicensed(getActivity())) {
            pref_sound_path.setEnabled(false);
        }

        PreferenceBinder.bind(findPreference(getString(R.string.key_vibrate_strength)));
        findPreference(getString(R.string.key_vibrate_strength)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    // A value that does not parse as an integer skips the vibration, but the
                    // summary update below still runs; for example "40" vibrates for 40 ms.
                    Integer value = Integer.valueOf(String.valueOf(newValue));
                    vibrate(value);
                } catch (Exception ignored) {

                }
                PreferenceBinder.update(preference, newValue);
                // Returning true lets the new value be saved.
                return true;
            }
        });

        findPreference(getString(R.string.key_sound_path)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // A null value skips playback but is still passed on to PreferenceBinder.update.
                if (newValue != null) {
                    playSound(newValue.toString());
                }
                PreferenceBinder.update(preference, newValue);
                return true;
            }
        });

        Preference reset_app = findPreference(getString(R.string.key_pref_reset));
        reset_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showResetConfirmation();
                // Returning false leaves the click unconsumed; the dialog is already showing by
                // then.
                return false;
            }
        });
    }

    private void vibrate(Integer duration) {
        // A missing vibrator service yields null and is skipped; the duration is taken in
        // milliseconds.
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            v.vibrate(duration.intValue());
        }
    }

    /**
     * Play sound in assets folder
     *
     * @param fileName - sound name
     */
    private void playSound(String fileName) {
        FeedbackHelper.playAsset(getContext(), fileName);
    }

}
