package casio.calculator;

import android.content.Context;

/**
 * Lists are laid out as grids where there is room for more than one column.
 */
public class LayoutUtils {
    private LayoutUtils() {
    }

    public static boolean useGridLayout(Context context) {
        return DeviceUtils.isTablet(context) || DeviceUtils.isLandscape(context);
    }
}
