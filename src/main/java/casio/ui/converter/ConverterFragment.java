/*
 * Shows the converter home list and routes each choice to the right screen. Once the view exists
 * it prepares currency data, then fills a RecyclerView with a Favorites entry, a History entry and
 * the repository's visible categories. A tap goes through openCategory to the favorites screen,
 * the history screen or a converter for that category. Results come back through onActivityResult,
 * which can reopen a converter, reload the repository and rebuild the list, or ask the host
 * activity to refresh.
 */
package casio.ui.converter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import casio.calculator.LayoutUtils;
import casio.ui.favorites.FavoritesStore;
import casio.converter.history.HistoryCategoryFactory;
import casio.converter.history.UnitConverterHistoryEntry;
import casio.ui.converter.currency.CurrencyConverter;
import casio.history.store.HistoryEntry;
import casio.unit.Category;

import com.soltavik.common.util.UiScale;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.BaseActivity;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.conversion.ConverterActivity;
import com.solriria.calc.casio.business.conversion.UnitConverterActivity;
import com.solriria.calc.casio.business.conversion.UnitConverterFavoritesActivity;
import com.solriria.calc.casio.business.history.HistoryActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class ConverterFragment extends Fragment {

    /**
     * These request codes tell apart the three result sources handled in onActivityResult.
     */
    private static final int FAVORITES_ACTIVITY_REQUEST_CODE = 287;
    private static final int CONVERTER_ACTIVITY_REQUEST_CODE = 1001;
    private static final int HISTORY_ACTIVITY_REQUEST_CODE = 1002;

    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private Math math;
    private StringReader reader;
    private ByteArrayInputStream byteStream;
    private BufferedInputStream bufferedStream;

    public static ConverterFragment newInstance() {
        return new ConverterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dtjoqxdukxnogiqwypxpdpfz_l_hbthakpiwfxhjeop__ekhruhge, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CurrencyConverter.init(getContext());

        CurrencyConverter.refreshIfStale(getContext());

        recyclerView = view.findViewById(R.id.recycler_view);
        // setupRecyclerView needs recyclerView assigned first.
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Build list with Favorites on top, History second
        ArrayList<Category> items = new ArrayList<>();

        // Add Favorites
        FavoritesStore favoritesStore = FavoritesStore.create(getContext());
        // The order here is the display order, before the adapter inserts header rows.
        items.add(favoritesStore.buildCategory(getContext()));

        // Add History
        items.add(HistoryCategoryFactory.createHistoryCategory(getContext()));

        // Add all regular categories
        List<Category> allCategories = CategoryRepository.getInstance(getContext()).getVisibleCategories();
        // Categories come from the singleton repository, so they reflect its last loadCategories
        // call.
        items.addAll(allCategories);

        // A new adapter replaces any earlier one each time this runs, including after a reload
        // from onActivityResult.
        adapter = new CategoryAdapter(getContext(), items);
        if (LayoutUtils.useGridLayout(getContext())) {
            // Two columns when LayoutUtils asks for a grid; CategoryAdapter then makes header rows
            // span both.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(mLayoutManager);
        }

        recyclerView.setAdapter(adapter);
        // Only the category code is forwarded to openCategory.
        adapter.setListener(new CategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Category category, int position) {
                String code = category.getCode();
                openCategory(code);
            }
        });
    }

    private void openCategory(String categoryCode) {
        // Logs before dispatching, so every tap is recorded, including favorites and history.
        logAnalytics(categoryCode);

        // Handle special categories
        switch (categoryCode) {
            // Only the codes favorites and history get their own screens; every other code is
            // treated as a regular converter category.
            case "favorites":
                startActivityForResult(
                        new Intent(getContext(), UnitConverterFavoritesActivity.class),
                        FAVORITES_ACTIVITY_REQUEST_CODE);
                break;
            case "history":
                startActivityForResult(
                        new Intent(getContext(), HistoryActivity.class),
                        HISTORY_ACTIVITY_REQUEST_CODE);
                break;
            // Opens the converter with no preselected source or target unit and the value the
            // calculator handed over.
            default:
                ConverterActivity.start(this, categoryCode, null, null,
                        UnitConverterActivity.initialCells);
                break;
        }
    }

    private void logAnalytics(String categoryCode) {
        Bundle bundle = new Bundle();
        // The event name is converter_ plus the code, e.g. length gives converter_length; the
        // bundle is empty.
        FirebaseAnalytics.getInstance(getContext()).logEvent("converter_" + categoryCode, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // getInstance builds the repository here if it was reset.
        CategoryRepository provider = CategoryRepository.getInstance(getActivity());
        switch (requestCode) {
            case HISTORY_ACTIVITY_REQUEST_CODE:
                // A cancelled history screen does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    HistoryEntry item = HistoryActivity.getHistoryFromIntent(data);
                    handleHistoryItem(item);
                }
                break;
            case CONVERTER_ACTIVITY_REQUEST_CODE: {
                // This result code asks the host activity to refresh instead of reloading the list
                // here.
                if (resultCode == 31201) {
                    requestRefresh();
                } else {
                    // Any other result reloads the repository in place, then rebuilds the list
                    // only if it was set up before.
                    provider.loadCategories(getContext());
                    if (adapter != null) {
                        setupRecyclerView();
                    }
                }
                break;
            }
            case FAVORITES_ACTIVITY_REQUEST_CODE:
                // Runs whatever the result code; handleCategoryIntent ignores a null intent.
                handleCategoryIntent(data);
                break;
        }
    }

    private void handleCategoryIntent(Intent data) {
        // Without a category code nothing opens; missing unit codes are passed on as null.
        String categoryCode = data != null ? data.getStringExtra("selectedCategoryCode") : null;
        if (categoryCode != null) {
            String sourceCode = data.getStringExtra("selectedSourceUnitCode");
            String targetCode = data.getStringExtra("EXTRA_TARGET_UNIT_CODE");
            ConverterActivity.start(this, categoryCode, sourceCode, targetCode,
                    UnitConverterActivity.initialCells);
        }
    }

    private void handleHistoryItem(HistoryEntry item) {
        if (item == null) {
            return;
        }
        if (item instanceof UnitConverterHistoryEntry) {
            UnitConverterHistoryEntry entry = (UnitConverterHistoryEntry) item;
            // Reopens the converter with the category, units and value stored in the entry.
            ConverterActivity.start(this, entry.getCategoryCode(), entry.getSourceUnitCode(),
                    entry.getTargetUnitCode(), entry.getSourceValue());
        } else {
            // Any other history entry type is not reopened; the user only sees a short toast.
            UiScale.showToast(getContext(), R.string.unsupported_history, Toast.LENGTH_SHORT);
        }
    }

    public void requestRefresh(){
        // Assumes the host is a BaseActivity; the activity is null when the fragment is detached,
        // and then the refresh is skipped.
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.refresh();
        }
    }

    public NoSuchFieldException buildNoSuchField() {
        return null;
    }

    private Error getError() {
        return null;
    }

    @Override
    public Context getContext() {
        // Delegates unchanged, so it returns null when the fragment is not attached.
        return super.getContext();
    }
}
