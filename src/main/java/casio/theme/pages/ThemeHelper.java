/*
 * Resolves the user's chosen theme name to a style resource, using one static list of themes
 * shared by the whole process. initThemes fills that list once from the Theme enum and puts the
 * resource-declared default first; every method that reads the list reaches it through initThemes
 * or getThemeId. The chosen name is stored in private SharedPreferences after XorCipher encryption
 * and is decrypted on read. Without a license only the first FREE_LIMIT entries can be resolved.
 */
package casio.theme.pages;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.license.XorCipher;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;

import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.util.ArrayList;

public class ThemeHelper {
    /**
     * Also used as the SharedPreferences file name for the saved theme.
     */
    private static final String TAG = "ThemeHelper";
    public static final int FREE_LIMIT = 3;
    /**
     * Serves both as the preference key and as the cipher key in saveTheme and getSavedTheme.
     */
    private static final String PREF_KEY = "zzaazzzasdasdasdasdasd";
    /**
     * Null until the first initThemes call, then shared by every caller; index 0 always holds the
     * default theme.
     */
    private static ArrayList<ThemeInfo> themes;
    public ArrayIndexOutOfBoundsException indexOutOfBoundsException;
    public IllegalAccessError illegalAccessError;
    private DoubleBuffer doubleBuffer;
    private File file;

    /**
     * Scans in list order and returns the style of the first name that matches, ignoring case.
     * Without a license the scan stops at index FREE_LIMIT, so a name stored at index 4 breaks the
     * loop at i = 3 and yields the style at index 0. An unmatched name falls back to index 0 the
     * same way.
     */
    public static int getThemeId(String theme, Context context) {
        initThemes(context);
        boolean licensed = LicenseManager.isLicensed(context);
        for (int i = 0; i < themes.size(); i++) {
            // only the first FREE_LIMIT themes can be used without a license
            if (i >= FREE_LIMIT && !licensed) {
                break;
            }
            ThemeInfo info = themes.get(i);
            if (theme.equalsIgnoreCase(info.getName())) {
                return info.getStyleId();
            }
        }
        return themes.get(0).getStyleId();
    }

    public static LayoutInflater createInflater(Context context, int themeId) {
        return LayoutInflater.from(new ContextThemeWrapper(context, themeId));
    }

    public static void applyTheme(Context context) {
        initThemes(context);
        String theme = getSavedTheme(context);
        int themeId = getThemeId(theme, context);
        context.setTheme(themeId);
    }

    /**
     * Stores the cipher output, not the plain name. getSavedTheme reads it back through
     * XorCipher.decryptBase64Text with the same key, so the two calls must change together.
     */
    public static void saveTheme(Context context, String themeName) {
        SharedPreferences preferences = context.getSharedPreferences
                (TAG, Context.MODE_PRIVATE);
        String value = XorCipher.encryptText(themeName, PREF_KEY);
        preferences.edit().putString(PREF_KEY, (value)).apply();
    }

    public static boolean isProTheme(int position) {
        return position >= FREE_LIMIT;
    }

    /**
     * Unlike getThemeId, this ignores the license, so a pro theme's position is returned even when
     * unlicensed; an unmatched name gives 0.
     */
    public static int getSavedThemeIndex(Context context) {
        initThemes(context);
        String theme = getSavedTheme(context);
        for (int i = 0; i < themes.size(); i++) {
            if (themes.get(i).getName().equalsIgnoreCase(theme)) {
                return i;
            }
        }
        return 0;
    }

    private ByteBuffer getByteBuffer() {
        return null;
    }

    /**
     * Returns the shared static list itself, so any change a caller makes is seen by every later
     * lookup.
     */
    public static ArrayList<ThemeInfo> getThemes(Context context) {
        initThemes(context);
        return themes;
    }

    public static LayoutInflater createCurrentInflater(Context context) {
        String theme = getSavedTheme(context);
        int themeId = getThemeId(theme, context);
        return createInflater(context, themeId);
    }

    /**
     * A missing preference is read as the empty string before decryption.
     */
    public static String getSavedTheme(Context context) {
        SharedPreferences preferences = context.getSharedPreferences
                (TAG, Context.MODE_PRIVATE);
        String encrypted = preferences.getString(PREF_KEY, "");
        return XorCipher.decryptBase64Text(encrypted, PREF_KEY);
    }

    public static boolean isLightTheme(Context context) {
        return UiScale.getAttrBoolean(context, R.attr.isLightTheme, false);
    }

    /**
     * Takes the first entry of the default_theme array and falls back to ThemeShadesOfGrey when
     * that entry is not a resource; recycle hands the TypedArray back after the read.
     */
    private static int getDefaultThemeId(Context context) {
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.default_theme);
        int resId = obtainTypedArray.getResourceId(0, R.style.ThemeShadesOfGrey);
        obtainTypedArray.recycle();
        return resId;
    }

    /**
     * Builds the list on the first call only; later calls return at once, even with another
     * context. Entries keep enum order, except that one whose style equals the default id is moved
     * to the front, so enum A, B, C with B as the default gives B, A, C. If none matches, an entry
     * named Default with that id is inserted at index 0.
     */
    private static void initThemes(final Context context) {
        if (themes == null) {
            themes = new ArrayList<>();
            boolean isDefaultThemeIncluded = false; //default theme is included to "themes"
            Theme[] constant = Theme.values();
            final int defaultThemeId = getDefaultThemeId(context);
            for (Theme themeInfo : constant) {
                if (themeInfo.getStyleId() == defaultThemeId) {
                    isDefaultThemeIncluded = true;
                    themes.add(0, themeInfo);
                } else {
                    themes.add(themeInfo);
                }
            }
            if (!isDefaultThemeIncluded) {
                final String packageName = context.getPackageName();
                themes.add(0, new ThemeInfo() {
                    @Override
                    public String getName() {
                        return "Default";
                    }

                    @Override
                    public int getStyleId() {
                        return defaultThemeId;
                    }

                    @Override
                    public String getImageName() {
                        return packageName + ".jpg";
                    }
                });
            }
        }
    }

    protected DataOutputStream getDataOutputStream() {
        return null;
    }
}
