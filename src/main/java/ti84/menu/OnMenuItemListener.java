package ti84.menu;

import android.view.View;

import ti84.menu.model.MenuItem;

/**
 * Told when an entry of a menu page is chosen, or when its detail is asked for.
 */
public interface OnMenuItemListener {
    void onItemClick(MenuItem item, View view);

    void onItemDetail(MenuItem item, View view);
}
