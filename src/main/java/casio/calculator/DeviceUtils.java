/*
 * Reads the current resource configuration: a smallest width of at least 600 dp counts as a
 * tablet, and orientation tells landscape.
 */
package casio.calculator;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The kind of screen the app runs on.
 */
public class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
