package ti84.settings;

import casio.settings2.BasePreferenceFragment;

import com.solriria.calc.casio.business.R;

/**
 * The TI-84 page of the settings: the graphing mode of the TI-84 style calculator (function,
 * parametric, polar or sequence, the values of {@link ti84.mode.ModeType}).
 */
public class Ti84Fragment extends BasePreferenceFragment {

    public static Ti84Fragment newInstance() {
        return new Ti84Fragment();
    }

    @Override
    protected void addPreferences() {
        addPreferencesFromResource(R.xml.preferences_ti84);
    }
}
