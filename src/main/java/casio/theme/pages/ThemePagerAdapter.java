/*
 * Supplies pager pages for the theme list that ThemeHelper builds, after passing that list through
 * PagedList with the package name and then trimSmall. Each page is a ThemePreviewFragment made
 * from a theme's style id and its position, and each page title gets a Pro marker based on its
 * position.
 */
package casio.theme.pages;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.CharConversionException;
import java.io.File;
import java.io.PrintWriter;
import java.util.List;

public class ThemePagerAdapter extends FragmentStatePagerAdapter {
    protected ByteArrayOutputStream outputStream;
    public CharConversionException conversionException;
    protected NoSuchFieldException fieldException;
    public Number number;
    private final List<ThemeInfo> themes;

    public ThemePagerAdapter(Context context, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        String packageName = context.getPackageName();
        themes = new PagedList<>(packageName, ThemeHelper.getThemes(context)).trimSmall();
    }

    private ArrayStoreException getArrayStoreException() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return ThemePreviewFragment.newInstance(themes.get(position).getStyleId(), position);
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = themes.get(position).getName();
        // The marker depends only on position, not on the license, so a licensed user still sees
        // it; position 3 with the name X gives "X (Pro)".
        if (ThemeHelper.isProTheme(position)) {
            name = name + " (Pro)";
        }
        return name;
    }

    protected ClassCircularityError getClassCircularityError() {
        return null;
    }

    public File getFile() {
        return null;
    }

    public PrintWriter getPrintWriter() {
        return null;
    }

    /**
     * Callback contract for choosing a theme: onSelect receives the chosen ThemeInfo, while
     * onChange takes no argument.
     */
    public interface Listener {
        void onSelect(ThemeInfo theme);

        void onChange();
    }
}
