/*
 * Runs the display settings page. addPreferences creates the PreferenceStore, writes defaults from
 * preferences_display, loads that resource and binds the language entry, then setupPreferences
 * wires up the rest. The theme and font entries start their pickers on the hosting activity with
 * request codes 1003 and 1004, and their summaries show the saved theme and the font name. From
 * onCreate to onDestroy the fragment listens to the default SharedPreferences and refreshes the
 * font summary on every change.
 */
package casio.settings2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.preference.PreferenceBinder;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.font.FontSelectActivity;
import com.solriria.calc.casio.business.theme.ThemeActivity;

import casio.settings.PreferenceStore;
import casio.theme.pages.ThemeHelper;

import java.io.NotSerializableException;
import java.io.OutputStream;

public class GeneralSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private PreferenceStore themeStore;

    public static GeneralSettingsFragment newInstance() {
        Bundle b = new Bundle();
        GeneralSettingsFragment settingsFragment = new GeneralSettingsFragment();
        settingsFragment.setArguments(b);
        return settingsFragment;
    }

    /**
     * Each lookup is null-checked, so the resource can omit any of these entries; the orientation
     * lookup is passed straight to PreferenceBinder.bind.
     */
    private void setupPreferences() {
        // Open the page admin translate
        Preference translatePreference = findPreference(getString(R.string.key_help_translate));
        if (translatePreference != null) {
            translatePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openTranslationPage();
                    // Returning false means the click is not reported as consumed by this
                    // listener.
                    return false;
                }
            });
        }

        Preference themePref = findPreference(getString(R.string.key_pref_change_theme));
        if (themePref != null) {
            themePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    androidx.fragment.app.FragmentActivity activity = getActivity();
                    // startActivityForResult is called on the activity, so the result with code
                    // 1003 goes to the activity rather than to this fragment; the font picker uses
                    // code 1004 in the same way.
                    activity.startActivityForResult(new Intent(activity, ThemeActivity.class), 1003);
                    return false;
                }
            });
            themePref.setSummary(ThemeHelper.getSavedTheme(getContext()));
        }

        Preference fontPref = findPreference(getString(R.string.key_pref_change_font));
        if (fontPref != null) {
            fontPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    androidx.fragment.app.FragmentActivity activity = getActivity();
                    activity.startActivityForResult(new Intent(activity, FontSelectActivity.class), 1004);
                    return false;
                }
            });
            // themeStore was set in addPreferences just before this method ran, so it is not null
            // here.
            fontPref.setSummary(themeStore.getFontName());
        }

        PreferenceBinder.bind(findPreference(getString(R.string.pref_key_screen_orientation)));

        Preference showAdsPref = findPreference(getString(R.string.key_pref_show_ads));
        if (showAdsPref != null) {
            // The ads option is shown only when LicenseManager reports no licence.
            if (LicenseManager.isLicensed(getContext())) {
                showAdsPref.setVisible(false);
            } else {
                showAdsPref.setVisible(true);
            }
        }

        // Devices below KitKat do not get the navigation bar option.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference key_pref_show_navigation_bar = findPreference(getString(R.string.pref_key_show_navigation_bar));
            if (key_pref_show_navigation_bar != null) {
                key_pref_show_navigation_bar.setVisible(false);
            }
        }
    }

    private void openTranslationPage() {
        // Any exception from starting the view intent, such as no app that can handle it, is shown
        // as a long toast with its message.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://translate.example/collaboration/project/PROJECT_ID")));
        } catch (Exception e) {
            UiScale.showToast(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void addPreferences() {
        themeStore = new PreferenceStore(getContext());

        // With readAgain set to false, defaults are written only if they have not been applied
        // before, so values the user has already chosen are kept.
        androidx.preference.PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_display, false);
        addPreferencesFromResource(R.xml.preferences_display);

        PreferenceBinder.bind(findPreference(getString(R.string.key_pref_language)));
        setupPreferences();
    }

    protected OutputStream getOutputStreamPlaceholder() {
        return null;
    }

    protected NotSerializableException getSerializationErrorPlaceholder() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in onCreate() so it does not outlive the fragment; skipped
        // when getContext() returns null.
        super.onDestroy();
        if (getContext() != null) {
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run onCreatePreferences, so themeStore is set before this
        // listener can fire.
        if (getContext() != null) {
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Runs for every key, not only the font key, so each change rereads the font name from
     * themeStore.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference fontPref = findPreference(getString(R.string.key_pref_change_font));
        if (fontPref != null) {
            fontPref.setSummary(themeStore.getFontName());
        }
    }
}
