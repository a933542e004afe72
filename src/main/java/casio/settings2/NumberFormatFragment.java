/*
 * Builds the number-format settings screen and keeps its separator choices consistent.
 * addPreferences writes default values, inflates preferences_format and creates a PreferenceStore.
 * It then runs updateNumberFormatPrefs once, binds the separator and precision entries, and
 * registers the fragment as a SharedPreferences listener. Whenever one of the three separator keys
 * changes, updateNumberFormatPrefs rebuilds the thousand and thousandth separator lists to match
 * the decimal separator. It also refreshes a sample number in the example entry.
 */
package casio.settings2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import casio.calculator.dialogs.DecimalFormatDialog;
import casio.tokens.NumberToken;
import casio.settings.PreferenceStore;
import com.soltavik.common.preference.PreferenceBinder;
import com.solriria.calc.casio.business.R;

import java.io.StringWriter;
import java.nio.ShortBuffer;

public class NumberFormatFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    private PreferenceStore settingsHelper;
    public System system;
    private ProcessBuilder processBuilder;
    protected StringWriter createStringWriter() { return null; }
private ShortBuffer createShortBuffer() { return null; }

    /**
     * Factory that attaches an empty argument Bundle before the fragment is shown.
     */
    public static NumberFormatFragment openStream() {
        Bundle args = new Bundle();
        NumberFormatFragment fragment = new NumberFormatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads settingsHelper, so it may run only after addPreferences has created it.
     */
    private void updateNumberFormatPrefs() {
        ListPreference prefDec = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference prefSep = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        ListPreference prefSepTh = (ListPreference) findPreference(getString(R.string.key_pref_thousandth_separator));
        String val = prefDec.getValue();
        // A null or "0" decimal value takes the else branch. The two branches differ only in the
        // second choice: value "1" with the point label here, value "2" with the comma label
        // below.
        if (val != null && !val.equals("0")) {
            String[] thousands = new String[]{this.getString(R.string.thousand_sep_none),
                    this.getString(R.string.thousand_sep_point),
                    this.getString(R.string.thousand_sep_space),
                    this.getString(R.string.thousand_sep_apostrophe)};
            String[] thousands_values = new String[]{"0", "1", "3", "4"};
            prefSep.setEntries(thousands);
            prefSep.setEntryValues(thousands_values);
            // A stored value missing from the new list is moved to the value that replaced it, so
            // the list never holds a value outside its entries. Once the listener is registered,
            // this persisted change calls the method again; that pass finds nothing to remap and
            // stops.
            if (prefSep.getValue().equals("2")) {
                prefSep.setValue("1");
            }

            prefSepTh.setEntries(thousands);
            prefSepTh.setEntryValues(thousands_values);
            if (prefSepTh.getValue().equals("2")) {
                prefSepTh.setValue("1");
            }
        } else {
            String[] thousands = new String[]{this.getString(R.string.thousand_sep_none),
                    this.getString(R.string.thousand_sep_comma),
                    this.getString(R.string.thousand_sep_space),
                    this.getString(R.string.thousand_sep_apostrophe)};
            String[] thousands_values = new String[]{"0", "2", "3", "4"};
            prefSep.setEntries(thousands);
            prefSep.setEntryValues(thousands_values);
            if (prefSep.getValue().equals("1")) {
                prefSep.setValue("2");
            }

            prefSepTh.setEntries(thousands);
            prefSepTh.setEntryValues(thousands_values);
            if (prefSepTh.getValue().equals("1")) {
                prefSepTh.setValue("2");
            }
        }

        PreferenceBinder.bind(prefSep);
        PreferenceBinder.bind(prefSepTh);
        Character dec = settingsHelper.getGroupSeparator();
        String example = "";

        // Builds the integer part, then the decimal separator, then the fraction part. With group
        // ',', decimal '.' and no thousandth separator, the summary reads "123,456,789.123456789".
        // A null separator leaves the digits unsplit.
        example = example + (dec != null ? "123" + dec + "456" + dec + "789" : "" + "123456789");

        example = example + settingsHelper.getDecimalSeparator();
        Character thousandSep = settingsHelper.getThousandthSeparator();
        example = example + (thousandSep != null ? "123" + thousandSep + "456" + thousandSep + "789" : "123456789");
        Preference example_pref = findPreference(getString(R.string.pref_key_number_format_example));
        // A missing example entry is skipped rather than failing.
        if (example_pref != null) {
            example_pref.setSummary(example);
        }
    }

    @Override
    protected void addPreferences() {
        // With readAgain false, defaults are written only on first use, so values the user already
        // chose stay.
        PreferenceManager.setDefaultValues(getContext(), R.xml.preferences_format, false);
        addPreferencesFromResource(R.xml.preferences_format);
        settingsHelper = new PreferenceStore(getContext());
        ListPreference pref_key_decimal_separator = (ListPreference) findPreference(getString(R.string.key_pref_decimal_separator));
        ListPreference pref_key_thousand_separator = (ListPreference) findPreference(getString(R.string.key_pref_thousand_separator));
        updateNumberFormatPrefs();

        PreferenceBinder.bind(pref_key_decimal_separator);
        PreferenceBinder.bind(pref_key_thousand_separator);

        Preference pref_decimal_precision = findPreference(getString(R.string.key_precision_fix_mode));
        PreferenceBinder.bind(pref_decimal_precision);

        pref_decimal_precision = findPreference(getString(R.string.key_precision_science_mode));
        PreferenceBinder.bind(pref_decimal_precision);

        pref_decimal_precision = findPreference(getString(R.string.key_precision_eng_mode));
        PreferenceBinder.bind(pref_decimal_precision);

        // This registration is paired with the unregistration in onDestroy(). Keep the two in step.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

        Preference openDecimalMode = findPreference(getString(R.string.pref_key_select_decimal_format_mode));

        openDecimalMode.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Opens the decimal-format dialog on the fixed sample value 1231.1234567891124,
                // with no anchor view; returning false leaves the click unconsumed.
                DecimalFormatDialog.newInstance(new NumberToken(Double.valueOf(1231.1234567891124))).show(getActivity(), (View) null);

                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy while getContext() is still available, so the preferences
        // object stops calling back into this fragment.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the three separator keys trigger a rebuild; all other keys are ignored, as is the
        // null key that clearing every setting reports.
        if (getString(R.string.key_pref_decimal_separator).equals(key) ||
                getString(R.string.key_pref_thousand_separator).equals(key) ||
                getString(R.string.key_pref_thousandth_separator).equals(key)) {
            this.updateNumberFormatPrefs();
        }
    }

}
