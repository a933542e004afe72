/*
 * Static helpers that show long Android toasts, read and write keys in the app's default
 * SharedPreferences, and append a unit symbol wrapped in a category's brackets. Every preference
 * method fetches the default SharedPreferences from the given context on each call. Every write
 * goes through an editor and apply(), so it is saved in the background while later reads of the
 * same preferences already see the new value.
 */
package casio.converter.util.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import casio.unit.Category;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.IntBuffer;

/**
 * Utility methods for toasts, SharedPreferences and unit symbol formatting.
 */
public final class PreferenceHelper {

    protected IntBuffer intBuffer;
    protected BigInteger unusedInteger;
    protected VirtualMachineError unusedMachineError;
    private UnsupportedEncodingException unusedEncoding;
    
    /**
     * Returns an empty string for a null, blank or "?" symbol; otherwise it returns a leading
     * space plus the symbol between the category's brackets. For example, if openParen gave "["
     * and closeParen gave "]", symbol "m" yields " [m]".
     */
    public static String formatUnit(Category unitCategory, String symbol) {
        if(StringUtils.isBlank(symbol) ||  "?".equals(symbol)) return "";
        else return " " + unitCategory.openParen() + symbol + unitCategory.closeParen();
    }

    public static void showToast(Context context, int stringResourceId) {
        // A null context is ignored here, unlike showMessage, which passes its context straight to
        // Toast.
        if(context == null) return;
        Toast.makeText(context,context.getResources().getString(stringResourceId), Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context,message, Toast.LENGTH_LONG).show();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when the key has no stored value.
        return sp.getString(key, null);
    }

    public static String getStringOrDefault(Context context, String key, String defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(key, defaultValue);
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * A missing key yields 0, so a stored 0 cannot be told apart from an absent key.
     */
    public static long getLong(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getLong(key, 0);
    }

    /**
     * Performs the same write as putString.
     */
    public static void putString2(Context context, String key, String valueToSave) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, valueToSave);
        editor.apply();
    }

    public static boolean getBooleanOrFalse(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(key, false);
    }
    public static void removePreference(Context context, String key) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }
}
