/*
 * Creates pinned home-screen shortcuts that reopen ConverterActivity on a chosen category with a
 * chosen source and target unit. pinFavoriteShortcut looks up the category, builds a label from
 * both unit symbols and puts the three codes into the launch intent. When the launcher supports
 * pinning, it asks the launcher to pin a shortcut whose icon is resolved from the theme.
 */
package casio.ui.conversion;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.conversion.ConverterActivity;

import casio.ui.converter.CategoryRepository;
import casio.unit.Category;
import casio.unit.ConversionUnit;

public class ShortcutHelper {

    private static Intent.ShortcutIconResource getShortcutResource(Context context, int resourceId) {
        return Intent.ShortcutIconResource.fromContext(context, resourceId);
    }

    private static IconCompat getShortcutIcon(Context context, Category category) {
        // The category's getPrecision value is resolved as a theme attribute; if the theme does
        // not map it to a resource, R.drawable.ic_metrics is used.
        int[] attrs = new int[]{category.getPrecision()};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        int drawableFromTheme = ta.getResourceId(0, R.drawable.ic_metrics);
        // The TypedArray is recycled only after the resource id has been read out of it.
        ta.recycle();
        return IconCompat.createWithResource(context, drawableFromTheme);
    }

    public static boolean pinFavoriteShortcut(Context context,
                                              String categoryCode,
                                              ConversionUnit sourceUnit,
                                              ConversionUnit targetUnit) {
        Category category = CategoryRepository.getInstance(context)
                .findCategory(categoryCode);
        String label = sourceUnit.getLocalizedSymbol(context)
                + context.getString(R.string.favorites_to)
                + targetUnit.getLocalizedSymbol(context);

        // ACTION_MAIN is set because a pinned shortcut's intent must carry an action; the extras
        // carry unit codes, not unit objects.
        Intent shortcut = new Intent(context, ConverterActivity.class);
        shortcut.setAction(Intent.ACTION_MAIN);
        shortcut.putExtra(ConverterKeys.SELECTED_CATEGORY_KEY, categoryCode);
        shortcut.putExtra(ConverterKeys.SELECTED_SOURCE_UNIT_KEY, sourceUnit.getCode());
        shortcut.putExtra(ConverterKeys.EXTRA_TARGET_UNIT_CODE, targetUnit.getCode());

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // The label also serves as the shortcut id, so pinning the same unit pair again reuses
            // that id.
            ShortcutManagerCompat.requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, label)
                    .setIntent(shortcut)
                    .setShortLabel(label)
                    .setIcon(getShortcutIcon(context, category))
                    .build(), null);
            // true means only that the pin request was sent; the result of requestPinShortcut is
            // not checked, and the user may still decline.
            return true;
        } else {
            return false;
        }
    }
}
