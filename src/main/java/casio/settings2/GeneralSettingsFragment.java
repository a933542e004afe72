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
import com.solriria.calc.casio.business.font.FontActivity;
import com.solriria.calc.casio.business.theme.ThemeActivity;

import casio.settings.PreferenceStore;
import casio.theme.pages.ThemeHelper;

import java.io.NotSerializableException;
import java.io.OutputStream;

/**
 * Display page. It listens to shared preferences so the font preference is refreshed with the
 * stored font name after any change.
 */
public class GeneralSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private PreferenceStore themeStore;

    public static GeneralSettingsFragment newInstance() {
        Bundle b = new Bundle();
        GeneralSettingsFragment settingsFragment = new GeneralSettingsFragment();
        settingsFragment.g(b);
        return settingsFragment;
    }

    /**
     * Each preference is looked up by key and skipped when the loaded XML lacks it.
     */
    private void setupPreferences() {
        // Open the page admin translate
        Preference translatePreference = a((CharSequence) b(R.string.key_help_translate));
        if (translatePreference != null) {
            translatePreference.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    openTranslationPage();
                    return false;
                }
            });
        }

        Preference themePref = a((CharSequence) b(R.string.key_pref_change_theme));
        if (themePref != null) {
            themePref.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    androidx.fragment.app.c_2 activity = A();
                    // Request codes 1003 (theme) and 1004 (font) must match the activity's result
                    // handling. The activity starts the screen, so the result reaches the
                    // activity, not this fragment.
                    activity.startActivityForResult(new Intent(activity, ThemeActivity.class), 1003);
                    return false;
                }
            });
            themePref.a(ThemeHelper.getSavedTheme(y()));
        }

        Preference fontPref = a((CharSequence) b(R.string.key_pref_change_font));
        if (fontPref != null) {
            fontPref.a(new Preference.c_2() {
                @Override
                public boolean a(Preference preference) {
                    androidx.fragment.app.c_2 activity = A();
                    activity.startActivityForResult(new Intent(activity, FontActivity.class), 1004);
                    return false;
                }
            });
            // Needs themeStore, which addPreferences creates before calling this method.
            fontPref.a(themeStore.getFontName());
        }

        PreferenceBinder.bind(a((CharSequence) b(R.string.pref_key_screen_orientation)));

        Preference showAdsPref = a((CharSequence) b(R.string.key_pref_show_ads));
        if (showAdsPref != null) {
            if (LicenseManager.isLicensed(y())) {
                showAdsPref.b(false);
            } else {
                showAdsPref.b(true);
            }
        }

        // The navigation bar preference is changed only below API 19.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Preference key_pref_show_navigation_bar = a((CharSequence) b(R.string.pref_key_show_navigation_bar));
            if (key_pref_show_navigation_bar != null) {
                key_pref_show_navigation_bar.b(false);
            }
        }
    }

    private void openTranslationPage() {
        try {
            // Any failure to open the link, such as no app to handle it, shows as a long toast
            // with the exception message.
            a(new Intent(Intent.ACTION_VIEW, Uri.parse("http://translate.example/collaboration/project/PROJECT_ID")));
        } catch (Exception e) {
            UiScale.showToast(A(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void addPreferences() {
        // setupPreferences and onSharedPreferenceChanged both read themeStore, so it must exist
        // before either runs.
        themeStore = new PreferenceStore(y());

        androidx.preference.j.a(y(), R.xml.preferences_display, false);
        f(R.xml.preferences_display);

        PreferenceBinder.bind(a((CharSequence) b(R.string.key_pref_language)));
        setupPreferences();
    }

    protected OutputStream getOutputStreamPlaceholder() {
        return null;
    }

    protected NotSerializableException getSerializationErrorPlaceholder() {
        return null;
    }

    @Override
    public void ab() {
        // Removes the listener added in b() so it does not outlive the fragment; skipped when y()
        // returns null.
        super.ab();
        if (y() != null) {
            androidx.preference.j.a(y()).unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if (y() != null) {
            androidx.preference.j.a(y()).registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference fontPref = a((CharSequence) b(R.string.key_pref_change_font));
        if (fontPref != null) {
            fontPref.a(themeStore.getFontName());
        }
    }
}
