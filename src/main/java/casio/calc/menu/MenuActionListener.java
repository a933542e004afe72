package casio.calc.menu;

import android.view.View;

/**
 * Runs the value of the menu entry that was chosen.
 */
public interface MenuActionListener {
    void onMenuAction(View view, Object value);
}
