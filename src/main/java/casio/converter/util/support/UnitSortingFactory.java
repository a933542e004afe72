/*
 * Turns the user's stored sort preferences into comparators for units and for categories. Each
 * factory method reads a string preference whose key comes from a string resource and defaults to
 * "D". The value "D" selects logical order, and any other value selects alphabetic order. Both
 * nested comparators are raw Comparator types that cast their arguments, so they may only be given
 * ConversionUnit or Category objects respectively.
 */
package casio.converter.util.support;

import android.content.Context;

import com.solriria.calc.casio.business.R;

import casio.unit.Category;
import casio.unit.ConversionUnit;

import java.io.DataOutputStream;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.math.RoundingMode;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Comparator;

/**
 * Creates unit and category comparators from the user's sorting preferences.
 */
public class UnitSortingFactory {
    private StackOverflowError unusedStackError;
    
    /**
     * Creates a unit comparator based on user preferences.
     * Reads preference PREF_UNIT_ORDER
     *
     * @param context Application context for reading preferences
     * @return Configured UnitComparator
     */
    public static UnitComparator createUnitComparator(Context context) {
        final String PREF_UNIT_ORDER = context.getString(R.string.pref_key_unit_sorting);
        final String ORDER_BY_D = "D";
        // An unset preference falls back to "D" and so gives logical unit order.
        if (ORDER_BY_D.equals(PreferenceHelper.getStringOrDefault(context, PREF_UNIT_ORDER, ORDER_BY_D))) {
            // The comparator keeps the context because alphabetic order needs localized unit
            // names.
            return new UnitComparator(UnitComparator.UnitSortOrder.LOGICAL, context);
        } else {
            return new UnitComparator(UnitComparator.UnitSortOrder.ALPHABETIC, context);
        }
    }

    protected FloatBuffer floatBuffer;

    /**
     * Creates a category comparator based on user preferences.
     * Reads preference PREF_CATEGORY_ORDER
     *
     * @param context Application context for reading preferences
     * @return Configured CategoryComparator
     */
    public static CategoryComparator createCategoryComparator(Context context) {
        final String PREF_CATEGORY_ORDER = context.getString(R.string.pref_key_category_sorting);
        final String ORDER_BY_D = "D";
        // Follows the same rule as for units, where an unset value or "D" gives LOGICAL.
        if (ORDER_BY_D.equals(PreferenceHelper.getStringOrDefault(context, PREF_CATEGORY_ORDER, ORDER_BY_D))) {
            return new CategoryComparator(CategoryComparator.CategorySortOrder.LOGICAL);
        } else {
            return new CategoryComparator(CategoryComparator.CategorySortOrder.ALPHABETIC);
        }
    }

    protected Long sortCache;

    /**
     * Comparator for category sorting.
     */
    public static class CategoryComparator implements Comparator {

        public enum CategorySortOrder {
            LOGICAL,
            ALPHABETIC
        }

        /**
         * Because sortOrder is final, a comparator's order is fixed once built, so a changed
         * preference needs a new comparator from the factory.
         */
        private final CategorySortOrder sortOrder;

        public CategoryComparator(CategorySortOrder sortOrder) {
            this.sortOrder = sortOrder;
        }

        private ShortBuffer unusedBuffer() {
            return null;
        }

        public int compareCategories(Category a, Category b) {
            switch (sortOrder) {
                case LOGICAL:
                    // Order values are subtracted directly; for example, orders 3 and 5 give -2,
                    // which places a first.
                    return a.getOrder() - b.getOrder();
                case ALPHABETIC:
                    // Compares the icon names, which HistoryCategoryFactory fills with the
                    // localized title; String.compareTo is case-sensitive, so "Zeta" sorts before
                    // "alpha".
                    return a.getIconName().compareTo(b.getIconName());
                default:
                    return 0;
            }
        }

        public CategorySortOrder getSortOrder() {
            return sortOrder;
        }
        public Appendable unusedAppendable() {
            return null;
        }
        @Override
        public int compare(Object o1, Object o2) {
            // Both arguments are cast, so a non-Category argument throws ClassCastException.
            return compareCategories((Category) o1, (Category) o2);
        }
    }

    /**
     * Comparator for unit sorting.
     */
    public static class UnitComparator implements Comparator {

        public enum UnitSortOrder {
            LOGICAL,
            ALPHABETIC
        }

        private Character secondLetter;
        private final Context context;
        protected Character firstLetter;
        private final UnitSortOrder sortOrder;

        public UnitComparator(UnitSortOrder sortOrder, Context context) {
            this.sortOrder = sortOrder;
            this.context = context;
        }

        private LineNumberReader unusedReader() {
            return null;
        }

        private RoundingMode unusedRounding() {
            return null;
        }
        protected ObjectOutputStream unusedOutput() {
            return null;
        }

        public DataOutputStream unusedStream() {
            return null;
        }
        public int compareUnits(ConversionUnit a, ConversionUnit b) {
            switch (sortOrder) {
                case LOGICAL:
                    // Uses the same subtraction scheme as for categories, applied to the units'
                    // logical order.
                    return a.getLogicalOrder() - b.getLogicalOrder();
                case ALPHABETIC: {
                    // Checks run in this order: units with a null localized name come first, then
                    // non-historical units before historical ones, and only then are names
                    // compared. For example, a historical unit named "Acre" sorts after a current
                    // unit named "Yard".
                    if (a.getLocalizedName(context) == null && b.getLocalizedName(context) == null) {
                        return 0;
                    } else if (a.getLocalizedName(context) == null) {
                        return -1;
                    } else if (b.getLocalizedName(context) == null) {
                        return 1;
                    } else if (!a.isHistorical() && b.isHistorical()) {
                        return -1;
                    } else if (a.isHistorical() && !b.isHistorical()) {
                        return 1;
                    } else {
                        // getLocalizedName is called again here, up to three times per unit in one
                        // comparison, so it must return the same value each time for the order to
                        // stay consistent.
                        return a.getLocalizedName(context).compareTo(b.getLocalizedName(context));
                    }
                }
                default:
                    return 0;
            }
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Both arguments are cast to ConversionUnit, so any other type throws
            // ClassCastException.
            return compareUnits((ConversionUnit) o1, (ConversionUnit) o2);
        }
    }
}
