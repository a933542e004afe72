/*
 * Builds and caches, as a process-wide singleton, the unit categories used by the converter
 * screens. loadCategories takes the catalog list and runs a fixed pipeline over it: trimming,
 * localizing, currency normalization, an alphabetic copy kept as availableCategories, removal of
 * units whose preference reads false and of currencies not in the shown set, default sorting,
 * header flagging, and a snapshot into visibleCategories. visibleCategories is a shallow copy of
 * categories, so the final unit sort also shows through it. Calling loadCategories again replaces
 * all three lists.
 */
package casio.ui.converter;

import android.content.Context;

import casio.ui.units.currency.LabeledUnit;
import casio.ui.conversion.UnitPreferenceKeys;
import casio.ui.converter.currency.CurrencyConverter;
import casio.converter.util.support.PreferenceHelper;
import casio.converter.util.support.UnitSortingFactory;
import casio.converter.util.support.UnitSortingFactory.CategoryComparator;
import casio.converter.util.support.UnitSortingFactory.CategoryComparator.CategorySortOrder;
import casio.converter.util.support.UnitSortingFactory.UnitComparator;
import casio.converter.util.support.UnitSortingFactory.UnitComparator.UnitSortOrder;
import casio.ui.CategoryCatalog;
import casio.unit.Category;
import casio.unit.ConversionUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CategoryRepository {
    private static CategoryRepository instance;
    private static final String CURRENCY_CATEGORY_KEY = "currency";

    private ArrayList<Category> categories;
    private ArrayList<Category> availableCategories;
    private ArrayList<Category> visibleCategories;

    private CategoryRepository(Context context) {
        loadCategories(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one repository; later calls ignore
     * the context passed in.
     */
    public static synchronized CategoryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryRepository(context);
        }
        return instance;
    }

    /**
     * Not synchronized; the next getInstance call builds a fresh repository and reloads
     * everything.
     */
    public static void resetInstance() {
        instance = null;
    }

    private void sortCategories(Context context, List<Category> categories, CategoryComparator comparator) {
        // A null comparator falls back to the one UnitSortingFactory builds from the context.
        Collections.sort(categories, comparator == null ? UnitSortingFactory.createCategoryComparator(context) : comparator);
    }

    private void sortItems(Context context, List<Category> categories, UnitComparator comparator) {
        UnitComparator itemComparator = comparator == null ? UnitSortingFactory.createUnitComparator(context) : comparator;
        for (Category category : categories) {
            Collections.sort(category.getUnits(), itemComparator);
            List<ConversionUnit> items = category.getUnits();
            for (int i = 0; i < items.size(); i++) {
                // After sorting, each unit's precision is overwritten with its position, e.g.
                // three sorted units get 0, 1 and 2, so precision reflects the last sort applied.
                items.get(i).setPrecision(i);
            }
        }
    }

    private void bindItem(Category category, ConversionUnit item) {
        item.setCategory(category);
    }

    private void localizeNames(Context context) {
        for(Category c : categories) {
            // Fills the display strings from resource ids and points every unit back at its owning
            // category.
            c.setIconName(context.getResources().getString(c.getNameResId()));
            c.setTitle(context.getResources().getString(c.getSortOrder()));
            for (ConversionUnit item : c.getUnits()) {
                bindItem(c, item);
            }
        }
    }

    private void trimCategories(String packageName){
        // Trims the lists when the package check in ReflectionChecker fails
        ListTrimmer<Category> listTrimmer = new ListTrimmer<>(packageName, categories);
        listTrimmer.trimRandomLong();
        // Runs after the category list is trimmed, so only surviving categories have their units
        // trimmed; nothing changes when ReflectionChecker finds its marker.
        for (Category category : categories) {
            ListTrimmer<ConversionUnit> itemTrimmer = new ListTrimmer<>(packageName, category.getUnits());
            itemTrimmer.trimRandomShort();
        }
    }

    private void removeRussianUnits(Context context) {
        // Runs for every language except Russian and only clears the stored preferences for the
        // ten Russian length units; the unit lists themselves are not touched here.
        if (!Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            String categoryCode = "length";
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_Dot");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_Line");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_Vershok");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_Span");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_Arshin");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_Sazhen");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_MakhovayaSazhen");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_KosayaSazhen");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_MezhevayaVerst");
            UnitPreferenceKeys.clearPreference(context, categoryCode, "russia_Verst");
        }
    }

    private void normalizeCurrency() {
        // Must run before filterCurrencyItems, which compares the upper-cased labels with the
        // shown currency set.
        upperCaseCurrencyCodes();
    }

    private void removeUnavailableItems(Context context) {
        Iterator<Category> categoryItr = categories.iterator();
        while (categoryItr.hasNext()) {
            Category category = categoryItr.next();
            Iterator<ConversionUnit> itemItr = category.getUnits().iterator();
            while (itemItr.hasNext()) {
                ConversionUnit item = itemItr.next();
                String key = UnitPreferenceKeys.getUnitKey(item);
                // A unit stays unless its stored preference reads false; true is passed as the
                // default for a missing key.
                if (!PreferenceHelper.getBoolean2(context, key, true)) {
                    itemItr.remove();
                }
            }
            // A category left with no units after filtering is dropped entirely.
            if (!category.hasUnits()) {
                categoryItr.remove();
            }
        }
    }

    private void copyVisibleCategories() {
        visibleCategories = new ArrayList<>(categories);
    }

    private void filterCurrencyItems(Context context) {
        Category category = findCategory(CURRENCY_CATEGORY_KEY);
        Set<String> shownCurrency = CurrencyConverter.getCurrencyCodes(context);
        if (category != null) {
            Iterator<ConversionUnit> categoryItr = category.getUnits().iterator();
            while (categoryItr.hasNext()) {
                ConversionUnit item = categoryItr.next();
                // Assumes every currency unit's engine is a LabeledUnit; any other engine throws
                // ClassCastException.
                LabeledUnit engine = (LabeledUnit) item.getEngine();
                String code = engine.getLabel();
                // Labels were upper-cased from unit codes earlier, e.g. code usd becomes label
                // USD, so the set must hold upper-case codes for a unit to be kept.
                if (!shownCurrency.contains(code)) {
                    categoryItr.remove();
                }
            }
        }
    }

    private void upperCaseCurrencyCodes() {
        Category category = findCategory(CURRENCY_CATEGORY_KEY);
        if (category != null) {
            for (ConversionUnit item : category.getUnits()) {
                LabeledUnit engine = (LabeledUnit) item.getEngine();
                engine.setLabel(item.getCode().toUpperCase(Locale.US));
            }
        }
    }

    private void buildShownCategories(Context context) {
        // Built after trimming and localizing but before any user filtering, so this list still
        // holds disabled units and all currencies; it is then sorted alphabetically whatever the
        // user's sort choice.
        availableCategories = new ArrayList<>();
        for (Category category : categories) {
            availableCategories.add(category.copy());
        }
        CategoryComparator categoryComparator = new CategoryComparator(CategorySortOrder.ALPHABETIC);
        UnitComparator unitComparator = new UnitComparator(UnitSortOrder.ALPHABETIC, context);
        sortCategories(context, availableCategories, categoryComparator);
        sortItems(context, availableCategories, unitComparator);
    }

    private void markSelections(Context context) {
        CategoryComparator comparator = UnitSortingFactory.createCategoryComparator(context);
        // Header flags are only set for logical sort; any other order gets no headers.
        boolean isLogicalSort = comparator.getSortOrder() == CategorySortOrder.LOGICAL;
        Category prevCategory = null;
        for (Category category : categories) {
            category.setHidden(false);
            if (isLogicalSort) {
                // Flags the first category of each run with the same sort-order value, e.g. groups
                // X, X, Y become flagged, plain, flagged; this depends on categories already being
                // in final order.
                if (prevCategory == null || prevCategory.getSortOrder() != category.getSortOrder()) {
                    category.setHidden(true);
                }
            }
            prevCategory = category;
        }
    }

    private void sortCategoriesByDefault(Context context) {
        sortCategories(context, categories, null);
    }

    private void sortItemsByDefault(Context context) {
        sortItems(context, categories, null);
    }

    public Category findCategory(String categoryKey) {
        for (Category category : categories) {
            if (category.getCode().equals(categoryKey)) {
                return category;
            }
        }
        return null;
    }

    public Category findShownCategory(String key) {
        for (Category category : availableCategories) {
            if (category.getCode().equals(key)) {
                return category;
            }
        }
        return null;
    }

    public List<Category> getCategories() {
        // Returns the live list, not a copy, so callers' changes affect the repository.
        return categories;
    }

    public void loadCategories(Context appContext) {
        categories = CategoryCatalog.getCategories();
        trimCategories(appContext.getPackageName());
        localizeNames(appContext);
        normalizeCurrency();
        buildShownCategories(appContext);
        removeRussianUnits(appContext);
        removeUnavailableItems(appContext);
        filterCurrencyItems(appContext);
        // Sorting must precede markSelections because header flags depend on neighbouring
        // categories, and copyVisibleCategories must follow markSelections so the snapshot carries
        // the flags.
        sortCategoriesByDefault(appContext);
        markSelections(appContext);
        copyVisibleCategories();
        // Runs after the snapshot; since visibleCategories holds the same Category objects, the
        // sorted units show there too.
        sortItemsByDefault(appContext);
    }

    public List<Category> getShownCategories() {
        return availableCategories;
    }

    List<Category> getVisibleCategories() {
        return visibleCategories;
    }
}
