/*
 * Builds the code-editor settings screen. It inflates preference_editor and binds the loop-limit,
 * recursion-limit, font-size and tab-size entries through PreferenceBinder. It also makes the
 * theme entry open EditorThemeActivity and gives that entry a summary computed when the screen is
 * built.
 */
package casio.settings2;

import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;

import com.soltavik.common.preference.PreferenceBinder;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.programming.EditorThemeActivity;

import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class EditorSettingsFragment extends BasePreferenceFragment {
    protected VerifyError verifyError;
    protected Runnable pendingAction;
    private LineNumberReader lineReader;
    private InputStreamReader inputReader;

    /**
     * Factory that attaches an empty argument Bundle before the fragment is shown.
     */
    public static EditorSettingsFragment openStream() {
        Bundle args = new Bundle();
        EditorSettingsFragment fragment = new EditorSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.preference_editor);
        // One local is reused for all four bindings; each lookup replaces the previous reference
        // once it has been bound.
        Preference pref_code_format = findPreference(getString(R.string.pref_key_loop_iteration_limit));
        PreferenceBinder.bind(pref_code_format);

        pref_code_format = findPreference(getString(R.string.pref_key_function_recursion_limit));
        PreferenceBinder.bind(pref_code_format);

        pref_code_format = findPreference(getString(R.string.pref_font_size));
        PreferenceBinder.bind(pref_code_format);

        pref_code_format = findPreference(getString(R.string.pref_tab_size));
        PreferenceBinder.bind(pref_code_format);

        findPreference("change_theme").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                getActivity().startActivity(new Intent(getActivity(), EditorThemeActivity.class));
                // Returning true marks the click as handled.
                return true;
            }
        });
        // The summary is computed once, inside addPreferences, so it shows whatever this call
        // chain returns at that moment.
        findPreference("change_theme").setSummary(com.jecelyin.editor.v2.a_2.a(getContext())
                .j().n());
    }
}
