package casio.theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;

import casio.theme.pages.ThemeHelper;

/**
 * The colours of the calculator theme that the user saved (casio.theme.pages.ThemeHelper).
 */
public class CalculatorTheme {
    private final Context context;

    public CalculatorTheme(Context context) {
        this.context = context;
    }

    /** The theme's colorPrimary, e.g. for the status bar. */
    public int getPrimaryColor() {
        int styleId = ThemeHelper.getThemeId(ThemeHelper.getSavedTheme(context), context);
        return UiScale.resolveColor(new ContextThemeWrapper(context, styleId), R.attr.colorPrimary);
    }
}
