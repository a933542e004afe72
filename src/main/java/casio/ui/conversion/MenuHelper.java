/*
 * Adjusts the converter screen's options menu: it tints item icons with the theme's primary text
 * color, shows or hides the currency-only actions, and switches the favorites item's title.
 * tintMenuIcons and tintMenuItems are static and take the menu as an argument. updateMenuFor and
 * setFavoriteState act on the menu stored by setMenu and do nothing until a non-null menu has been
 * set.
 */
package casio.ui.conversion;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;

import java.nio.ByteBuffer;

public class MenuHelper {
    public IllegalArgumentException argumentError;
    protected ByteBuffer buffer;
    private Menu menu;

    /**
     * Tint the menu icons with the theme's primary text color.
     */
    public static void tintMenuIcons(Context context, @Nullable Menu menu) {
        if (menu == null) {
            return;
        }
        // If the theme yields no color list, the method returns without tinting anything.
        ColorStateList iconTint = UiScale.getColorStateList(context,
                android.R.attr.textColorPrimary);
        if (iconTint == null) {
            return;
        }
        // Only the default color is applied, so state-specific shades in the list are not used.
        int tintColor = iconTint.getDefaultColor();
        tintMenuItems(menu, tintColor);
    }

    public static void tintMenuItems(Menu menu, int tintColor) {
        Drawable icons;
        for (int i = 0; i < menu.size(); i++) {
            // Items without an icon are skipped; menu.size() counts only top-level items, so icons
            // inside submenus are not tinted.
            icons = menu.getItem(i).getIcon();
            if (icons != null) {
                DrawableCompat.setTint(icons, tintColor);
            }
        }
    }

    private NoSuchMethodException getStubException() {
        return null;
    }

    public Integer getStubInteger() {
        return null;
    }


    private void showMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    private void hideMenuItem(MenuItem menuItem) {
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    public void setMenu(@Nullable Menu menu) {
        this.menu = menu;
    }

    /**
     * Update menu base on factory state
     */
    public void updateMenuFor(ConverterFragmentFactory factory) {
        if (menu == null) {
            return;
        }
        // The refresh-rates and disclaimer actions appear only while the factory's current
        // fragment is a currency converter; they are also hidden when the factory has no fragment.
        if (factory.isCurrencyMode()) {
            showMenuItem(menu.findItem(R.id.action_refresh_rates));
            showMenuItem(menu.findItem(R.id.action_disclaimer));
        } else {
            hideMenuItem(menu.findItem(R.id.action_refresh_rates));
            hideMenuItem(menu.findItem(R.id.action_disclaimer));
        }
    }

    public void setFavoriteState(boolean isFavorite) {
        if (menu == null) {
            return;
        }
        MenuItem menuItem;
        // Both branches look up the same add-favorites item and change only its title, so the item
        // id stays fixed while the label switches between remove and add.
        if (isFavorite) {
            menuItem = menu.findItem(R.id.action_add_favorites);
            if (menuItem == null) {
                return;
            }
            menuItem.setTitle(R.string.action_remove_favorites);
        } else {
            menuItem = menu.findItem(R.id.action_add_favorites);
            if (menuItem == null) {
                return;
            }
            menuItem.setTitle(R.string.action_add_favorites);
        }
    }

}
