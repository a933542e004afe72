// Stand-in for the settings of the jecelyin editor library: which editor theme is chosen, kept
// in the default shared preferences.
package com.jecelyin.editor.v2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class a_2 {
    private static final String KEY_THEME = "editor_theme";
    private final SharedPreferences preferences;

    private a_2(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** The chosen theme; "Default" until one is chosen. */
    public Theme j() {
        return new Theme(preferences.getString(KEY_THEME, "Default"));
    }

    public void setTheme(String name) {
        preferences.edit().putString(KEY_THEME, name).apply();
    }

    public static class Theme {
        private final String name;

        Theme(String name) {
            this.name = name;
        }

        /** The theme's name. */
        public String n() {
            return name;
        }
    }
}
