/*
 * Builds the converter fragment for a category code. It looks the category up in
 * CategoryRepository, instantiates its converter class reflectively, and hands the new fragment
 * the category code plus the optional source unit, target unit and initial value. The last result
 * is kept in currentFragment so isCurrencyMode can report whether the active converter is a
 * currency one.
 */
package casio.ui.conversion;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.PrintWriter;
import java.nio.CharBuffer;

import casio.core.array.Cell;
import casio.ui.converter.CategoryRepository;
import casio.ui.currency.CurrencyConverterFragment;
import casio.unit.Category;

public class ConverterFragmentFactory {
    private Context context;
    protected Error error;
    private PrintWriter writer;
    public CharBuffer buffer;
    private UnitConverterFragment currentFragment;

    public ConverterFragmentFactory(Context context) {
        this.context = context;
    }


    @Nullable
    private UnitConverterFragment createFragment(Context context, String categoryCode) {
        // Returns null when the code matches no category or when instantiation or the cast fails;
        // the exception is printed, not rethrown.
        try {
            CategoryRepository repository = CategoryRepository.getInstance(context);
            Category category = repository.findCategory(categoryCode);
            if (category == null)
                return null;
            Class<?> clazz = category.getConverterClass();
            // newInstance needs an accessible no-argument constructor on the converter class.
            UnitConverterFragment fragment = (UnitConverterFragment) clazz.newInstance();
            ((BaseUnitFragment) fragment).setCategoryCode(category.getCode());
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * create a new fragment
     *
     * @return fragment for converter
     */
    @Nullable
    public Fragment newFragment(String categoryCode, @Nullable String sourceUnitCode,
                                @Nullable String targetUnitCode, @Nullable Cell initialValue) {

        // currentFragment is overwritten even with null, and isCurrencyMode then returns false.
        currentFragment = createFragment(context, categoryCode);
        if (currentFragment != null) {
            currentFragment.setSourceUnitCode(sourceUnitCode);
            currentFragment.setTargetUnitCode(targetUnitCode);
            currentFragment.setInitialValue(initialValue);
        }
        return currentFragment;
    }

    public UnitConverterFragment getCurrentFragment() {
        return currentFragment;
    }

    public boolean isCurrencyMode() {
        return getCurrentFragment() instanceof CurrencyConverterFragment;
    }
}
