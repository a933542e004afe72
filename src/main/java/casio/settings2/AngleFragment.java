/*
 * Builds the calculation settings page from an XML preference resource and binds five of its
 * entries with PreferenceBinder: angle unit, fraction, default complex output, bit size and
 * percent calculation type.
 */
package casio.settings2;

import android.os.Bundle;

import com.soltavik.common.preference.PreferenceBinder;
import com.solriria.calc.casio.business.R;

import java.nio.FloatBuffer;

public class AngleFragment extends BasePreferenceFragment {

    public static AngleFragment openStream() {
        Bundle b = new Bundle();
        AngleFragment settingsFragment = new AngleFragment();
        settingsFragment.setArguments(b);
        return settingsFragment;
    }

    /**
     * Called from BasePreferenceFragment.onCreatePreferences. The resource must be loaded first
     * because each findPreference looks up a key defined in it.
     */
    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.mwfxyfnlqivawlcvkawshqqbiaoctehdedxpisuzcywdypfixnmrg);

        PreferenceBinder.bind(findPreference(getString(R.string.pref_key_angle_unit)));
        PreferenceBinder.bind(findPreference(getString(R.string.key_fraction)));
        PreferenceBinder.bind(findPreference(getString(R.string.key_def_output_complex)));
        PreferenceBinder.bind(findPreference(getString(R.string.pref_key_bit_size)));
        PreferenceBinder.bind(findPreference(getString(R.string.pref_key_percent_calculate_type)));
    }

    protected FloatBuffer getFloatBufferPlaceholder() {
        return null;
    }
}
