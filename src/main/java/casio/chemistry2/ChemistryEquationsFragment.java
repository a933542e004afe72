/*
 * Shows chemical equations loaded from chemistry/data.json in the app's files directory, either as
 * a fixed set chosen by id or as the results of a live search on reactant and product text.
 * onViewCreated sets up the list and inputs, then loadEquations reads the file on a background
 * thread, builds an EquationFilter and hands the equations to showEquations through the handler.
 * With an id list in the arguments the search box is hidden and showEquations fills the adapter in
 * id order. Without arguments, each edit in either field starts a SearchTask over the filter, and
 * its results, sorted by length, replace the adapter's contents.
 */
package casio.chemistry2;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.chemistry.SearchCallback;
import casio.chemistry.SearchTask;
import casio.chemistry.Searcher;
import casio.chemistry3.ChemistryLoader;
import casio.chemistry3.Equation;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.File;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ChemistryEquationsFragment extends Fragment implements TextWatcher {
    /**
     * Bundle key for the list of equation ids; a non-null list switches the fragment from search
     * mode to a fixed list.
     */
    private static final String EQUATION_IDS_KEY = "equation_ids";

    private DoubleBuffer buffer;
    private LinkageError bufferError;

    private static final String TAG = "ChemistryEquationsFragm";
    /**
     * Bound to the looper of the thread that constructs the fragment; the loader thread posts all
     * progress and list updates through it.
     */
    private Handler handler = new Handler();
    private EditText reactantsInput;
    private EditText productsInput;
    private EquationAdapter adapter;
    private View emptyView;
    private ContentLoadingProgressBar progressBar;
    /**
     * The latest search, kept so the next edit or onDestroyView can cancel it.
     */
    private SearchTask<Equation> searchTask;
    /**
     * Built on the loader thread and null until the data file has been read.
     */
    private Searcher<Equation> equationIndex;
    public ClassNotFoundException loadError;

    /**
     * Ids to show, in the order to show them; null means search mode.
     */
    private ArrayList<String> equationIds;
    public ArrayStoreException resultError;

    /**
     * Putting the ids in the arguments Bundle lets them survive the framework re-creating the
     * fragment.
     */
    public static ChemistryEquationsFragment newInstance(ArrayList<String> ids) {
        Bundle args = new Bundle();
        args.putStringArrayList(EQUATION_IDS_KEY, ids);
        ChemistryEquationsFragment fragment = new ChemistryEquationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bzjjrowj_zinkehxjimxicwhxty_lkqzhsvhbvkaphrvre_mnxueh, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new EquationAdapter(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.hide();
        reactantsInput = view.findViewById(R.id.edit_reactants);
        productsInput = view.findViewById(R.id.edit_products);
        emptyView = view.findViewById(R.id.empty_view);
        // The arguments choose the mode: a non-null id list hides the search container, and text
        // listeners are attached only when there are no arguments at all.
        Bundle args = getArguments();
        if (args != null) {
            equationIds = args.getStringArrayList(EQUATION_IDS_KEY);
            if (equationIds != null) {
                View container = view.findViewById(R.id.container_search);
                container.setVisibility(View.GONE);
            }
        } else {
            // don't have search param
            reactantsInput.addTextChangedListener(this);
            productsInput.addTextChangedListener(this);
            reactantsInput.requestFocus();
        }

        // Loading runs in both modes; in search mode it only builds the index that
        // afterTextChanged uses.
        loadEquations();
    }

    private void loadEquations() {
        AppConfig.log(TAG, "initData() called");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                        }
                    });
                    // Runs off the main thread; any exception is printed and leaves equationIndex
                    // null, and nothing posts a hide for the progress bar shown just before.
                    final ArrayList<Equation> equations
                            = ChemistryLoader.loadEquations(new File(getContext().getFilesDir(), "chemistry/data.json"));
                    // Assigned before showEquations is posted, so the index is ready by the time
                    // the list appears.
                    equationIndex = new EquationFilter(equations);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showEquations(equations);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showEquations(final ArrayList<Equation> equations) {
        // The load can finish after the fragment is detached; these checks keep it from touching
        // views that are gone.
        if (!isAdded()) return;
        if (getContext() == null) return;

        progressBar.hide();
        // Only id mode fills the list here; in search mode the list stays empty until the user
        // types.
        if (equationIds != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.show();
                            // This matching runs inside the posted runnable, on the handler's
                            // thread.
                            final List<Equation> result = new ArrayList<>();
                            // Equations are keyed by their id as a string so the String ids from
                            // the arguments can be looked up; if two equations share an id, the
                            // later one wins.
                            HashMap<String, Equation> map = new HashMap<>();
                            for (Equation equation : equations) {
                                map.put(String.valueOf(equation.getId()), equation);
                            }
                            // Output follows the order of equationIds, skips ids with no equation
                            // and repeats an equation whose id is listed twice; e.g. ids
                            // ["7","99","7"] with no equation 99 give two rows for 7.
                            for (String id : equationIds) {
                                Equation equation = map.get(id);
                                if (equation != null) {
                                    result.add(equation);
                                }
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.hide();
                                    adapter.setEquations(result);

                                }
                            });
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppConfig.log(TAG, "afterTextChanged() called with: editable = [" + editable + "]");
        // Edits made while the file is still loading are dropped, and no search reruns when
        // loading ends.
        if (equationIndex == null) {
            return;
        }
        // Only the newest search is kept; the previous one is asked to cancel before it is
        // replaced.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        // Both fields are read on every edit, in the order EquationFilter.matches reads them:
        // reactants at index 0, products at index 1.
        String[] keywords = new String[]{
                reactantsInput.getText().toString(),
                productsInput.getText().toString()
        };
        searchTask = new SearchTask<>(equationIndex, keywords,
                new SearchCallback<Equation>() {
                    @Override
                    public void onStart() {
                        progressBar.show();
                        emptyView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResult(List<Equation> results) {
                        // Empty results only show the empty view; setEquations below still clears
                        // the list.
                        if (results.isEmpty()) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        // Shortest equation strings come first; e.g. lengths 12, 8 and 15 are
                        // listed as 8, 12, 15, and equal lengths keep their incoming order because
                        // Collections.sort is stable.
                        java.util.Collections.sort(results, new Comparator<Equation>() {

                            public int compareByLength(Equation first, Equation second) {
                                final Integer firstLength = first.getEquation().length();
                                final Integer secondLength = second.getEquation().length();
                                return firstLength.compareTo(secondLength);
                            }

                            @Override
                            public int compare(Equation first, Equation second) {
                                return compareByLength(first, second);
                            }
                        });
                        adapter.setEquations(results);
                        progressBar.hide();
                    }
                });
        searchTask.execute();
    }

    @Override
    public void onDestroyView() {
        // Cancel any pending search before the views its callback updates are torn down.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        super.onDestroyView();
    }
}
