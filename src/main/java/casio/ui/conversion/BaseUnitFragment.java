/*
 * Holds the shared state of a unit-conversion fragment: the category code, the resolved Category,
 * the two unit spinners and the favorites store. When the view is created it restores the code and
 * category from the saved bundle and, if no category came back, looks one up by code in
 * CategoryRepository; onSaveInstanceState writes both back under the same two keys. Subclasses
 * implement the four source/target unit methods and fill in the spinner fields.
 */
package casio.ui.conversion;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import java.io.FileWriter;
import java.io.FilterInputStream;
import java.math.BigInteger;

import casio.ui.converter.CategoryRepository;
import casio.ui.favorites.FavoritesStore;
import casio.unit.Category;
import casio.unit.ConversionUnit;

abstract class BaseUnitFragment extends Fragment {
    protected Spinner sourceSpinner;
    protected Spinner targetSpinner;
    protected FavoritesStore settings;
    protected Category category;
    private static final String CATEGORY_KEY = "KEY_CATEGORY";
    private static final String CATEGORY_CODE_KEY = "KEY_CATEGORY_CODE";
    protected String categoryCode;
    public FileWriter fileWriter;
    protected FilterInputStream inputStream;
    protected IllegalStateException stateError;
    private View rootView;
    private BigInteger bigValue;

    public String getCategoryCode() {
        return this.categoryCode;
    }

    /**
     * A null bundle means a fresh start and leaves any code set through setCategoryCode intact;
     * subclasses call super first and then read their own keys.
     */
    protected void restoreState(Bundle bundle) {
        if (bundle != null) {
            this.categoryCode = bundle.getString(CATEGORY_CODE_KEY);
            this.category = (Category) bundle.getSerializable(CATEGORY_KEY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.settings = FavoritesStore.create(getContext());
        this.rootView = view;
        restoreState(savedInstanceState);
        // The repository lookup runs only when the bundle held no category, so a restored category
        // is never replaced here.
        if (this.category == null) {
            this.category = CategoryRepository.getInstance(getActivity()).findCategory(getCategoryCode());
        }
    }

    public abstract void onSourceUnitSelected(ConversionUnit unit);

    protected CharSequence getStubTitle() {
        return null;
    }

    public Category getCategory() {
        // Resolves the category lazily on first access, using getActivity() when getContext() is
        // null so the lookup still has a context before attach.
        if (category == null) {
            category = CategoryRepository.getInstance(getContext() == null ? getActivity() : getContext())
                    .findCategory(this.getCategoryCode());
        }
        return category;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void onTargetUnitSelected(ConversionUnit unit);

    public abstract ConversionUnit getSourceUnit();

    public void setCategoryCode(String code) {
        this.categoryCode = code;
    }

    /**
     * Searches the fragment's own view first, then the result of getActivity(). Returns null when neither is
     * available.
     */
    public <T extends View> T findView(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        } else if (getActivity() != null) {
            return getActivity().findViewById(id);
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the keys restoreState reads, so a recreated fragment gets its category back
        // without a repository lookup.
        outState.putString(CATEGORY_CODE_KEY, categoryCode);
        outState.putSerializable(CATEGORY_KEY, category);
    }

    public abstract ConversionUnit getTargetUnit();

    public NoSuchFieldError getStubError() {
        return null;
    }
}
