package casio.calculator;

import android.content.Context;

/**
 * Which keyboard this edition of the app starts with. It ships the natural-display keyboard; the
 * TI-84 and ClassWiz keyboards are chosen in the keyboard settings.
 */
public class CalculatorSettings {
    private CalculatorSettings() {
    }

    public static boolean isTi84Enabled(Context context) {
        return false;
    }

    public static boolean isClassWizEnabled(Context context) {
        return false;
    }
}
