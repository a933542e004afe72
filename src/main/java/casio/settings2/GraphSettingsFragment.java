/*
 * Builds the graph settings screen. It inflates preferences_graph and binds the coordinate entry
 * through PreferenceBinder. The clear-workspaces entry deletes the saved graph files and confirms
 * with a short toast.
 */
package casio.settings2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;

import casio.graph2.GraphListFragment;
import com.soltavik.common.preference.PreferenceBinder;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;

import java.io.DataOutputStream;
import java.io.FileWriter;
import java.math.RoundingMode;

public class GraphSettingsFragment extends BasePreferenceFragment {
    public ClassNotFoundException pendingError;
    protected Short shortValue;
    /**
     * These three helpers return null and read no fields.
     */
    private FileWriter createFileWriter() { return null; }
public DataOutputStream createDataOutputStream() { return null; }
public RoundingMode createRoundingMode() { return null; }

    /**
     * Factory that attaches an empty argument Bundle before the fragment is shown.
     */
    public static GraphSettingsFragment openStream() {
        Bundle args = new Bundle();
        GraphSettingsFragment fragment = new GraphSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.preferences_graph);

        Preference askOnExit = findPreference(getString(R.string.pref_graph_coordinate));
        PreferenceBinder.bind(askOnExit);

        findPreference("pref_key_clear_all_graph_workspaces").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The files are deleted as soon as the entry is tapped, and the toast is shown
                // only after deleteSavedFiles returns.
                GraphListFragment.deleteSavedFiles(getContext());
                UiScale.showToast(getContext(), R.string.cleared, Toast.LENGTH_SHORT);
                // Returning false leaves the click unconsumed.
                return false;
            }
        });
    }
}
