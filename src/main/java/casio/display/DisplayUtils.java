package casio.display;

import android.content.Context;

import java.io.PrintStream;

public class DisplayUtils {
    public static float density = 1;

    public static int dpToPx(float dp) {
        return (int) (dp * DisplayUtils.density + 0.5f);
    }

    private PrintStream createLogStream() {
        return null;
    }

    /**
     * Reads the display density from the given context.
     *
     * @param context - context to read the density from
     */
    public static synchronized void initDensity(Context context) {
        if (context != null && context.getResources() != null) {
            DisplayUtils.density = context.getResources().getDisplayMetrics().density;
        }
    }

    public NoClassDefFoundError createError() {
        return null;
    }

}
