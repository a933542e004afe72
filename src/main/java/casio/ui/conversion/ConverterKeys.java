/*
 * Holds the string keys shared by intents, bundles and saved state on the converter screens;
 * ShortcutHelper, for one, stores the category, source unit and target unit codes under
 * SELECTED_CATEGORY_KEY, SELECTED_SOURCE_UNIT_KEY and EXTRA_TARGET_UNIT_CODE.
 */
package casio.ui.conversion;

public class ConverterKeys {
    public static final String SEARCH_QUERY_KEY = "searchQuery";
    public static final String FAVORITES_KEY = "favorites";
    public static final String HISTORY_KEY = "history";
    public static final String SELECTED_CATEGORY_KEY = "selectedCategoryCode";
    public static final String SELECTED_SOURCE_UNIT_KEY = "selectedSourceUnitCode";

    public static final String EXTRA_TARGET_UNIT_CODE = "EXTRA_TARGET_UNIT_CODE";
    public static final String EXTRA_INITIAL_VALUE = "EXTRA_INITIAL_VALUE";
    public static final String EXTRA_TOOL = "EXTRA_TOOL";
    public static final String EXTRA_ACTIVITY_CLASS_NAME = "EXTRA_ACTIVITY_CLASS_NAME";

}
