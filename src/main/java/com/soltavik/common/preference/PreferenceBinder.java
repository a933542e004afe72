package com.soltavik.common.preference;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

/**
 * Keeps a preference's summary showing its value: the chosen entry's label for a list, else the
 * value's text.
 */
public class PreferenceBinder {
    private static final Preference.OnPreferenceChangeListener SUMMARY_UPDATER =
            new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object value) {
                    update(preference, value);
                    return true;
                }
            };

    /** Shows the current value now and each new one as it is chosen. A null preference is skipped. */
    public static void bind(Preference preference) {
        if (preference == null) return;
        preference.setOnPreferenceChangeListener(SUMMARY_UPDATER);
        Object value = PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                .getAll().get(preference.getKey());
        update(preference, value == null ? "" : value);
    }

    public static void update(Preference preference, Object value) {
        String text = value == null ? "" : value.toString();
        if (preference instanceof ListPreference) {
            ListPreference list = (ListPreference) preference;
            int index = list.findIndexOfValue(text);
            preference.setSummary(index >= 0 ? list.getEntries()[index] : null);
        } else {
            preference.setSummary(text);
        }
    }
}
