/*
 * Builds the preference keys used by the converter, each namespaced by category code; for a
 * category code length, the source-unit key is uc.sourceUnit.length and the target-unit key is
 * uc.targetUnit.length.
 */
package casio.ui.conversion;

import android.content.Context;

import java.io.PrintWriter;

import casio.unit.Category;
import casio.unit.ConversionUnit;
import casio.converter.util.support.PreferenceHelper;

public class UnitPreferenceKeys {
    public VerifyError verifyError;
    private InstantiationException instantiationError;
    private Long cachedLong;

    static String getSourceValueKey(Category category) {
        return "uc.sourceValue." + category.getCode();
    }

    static String getSourceUnitKey(Category category) {
        return "uc.sourceUnit." + category.getCode();
    }

    static String getTargetUnitKey(Category category) {
        return "uc.targetUnit." + category.getCode();
    }

    public static String getUnitKey(ConversionUnit unit) {
        return buildPrefKey(unit.getCategory().getCode(), unit.getCode());
    }

    public static String buildPrefKey(String cat, String unit) {
        // For example, category length and unit m give pref__length_m; getUnitKey builds the same
        // form from a unit and its category.
        return "pref__" + cat + "_" + unit;
    }

    public static void clearPreference(Context context, String categoryCode, String unitCode) {
        // Clearing stores false under the unit's key rather than removing the entry.
        PreferenceHelper.putBoolean(context, UnitPreferenceKeys.buildPrefKey(categoryCode, unitCode), false);
    }

    private LinkageError getStubError() {
        return null;
    }

    public PrintWriter getWriter() {
        return null;
    }

}
