/*
 * Provides a search screen for atomic elements: text typed into an edit field is matched against
 * elements loaded from a JSON file in the app's files directory, and the matches are listed from
 * shortest formula to longest. onViewCreated sets up the list, progress bar and empty view,
 * registers the fragment as text watcher and starts a background load that stores an AtomFilter in
 * the atoms field. Each text change cancels any running SearchTask and starts a new one whose
 * callbacks drive the progress bar, the empty view and the adapter. Typing before the load
 * finishes, or after it fails, starts no search.
 */
package casio.chemistry.atomic;

import android.os.Bundle;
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

import casio.chemistry.ResultListener;
import casio.chemistry.SearchCallback;
import casio.chemistry.SearchTask;
import casio.chemistry.Searcher;
import casio.chemistry3.AtomicElement;
import casio.chemistry3.ChemistryLoader;
import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AtomicSearchFragment extends Fragment implements TextWatcher {
    private static final String TAG = "ChemistryAtomicFragment";
    private ContentLoadingProgressBar progressBar;
    private Searcher<AtomicElement> atoms;
    private SearchTask<AtomicElement> currentTask;
    private AtomicListAdapter adapter;
    private View emptyView;
    private StringBuffer textBuffer;

    /**
     * Parsing runs on a new thread so it does not block the UI thread. On success atoms is set; on
     * any exception the stack trace is printed and atoms is left unchanged, so afterTextChanged
     * keeps returning early if it is still null.
     */
    private void initData2() {
        AppConfig.log(TAG, (Object) "initData() called");
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AtomicElement> data;
                try {
                    data = ChemistryLoader.loadAtomics(new File(getContext().getFilesDir(), "chemistry/data.json"));
                    atoms = new AtomFilter(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xrolgrvqqjex_shoqlmatyoabyroookukgsgohnjcwghpwqnjmlak, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AtomicListAdapter(getContext());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // The hosting activity receives row button clicks only if it implements ResultListener;
        // otherwise the adapter has no listener and clicks do nothing.
        if (getActivity() instanceof ResultListener) {
            adapter.setListener((ResultListener) getActivity());
        }
        progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progress_bar);
        // Hidden at first; only the onStart callback of a search shows it.
        progressBar.hide();
        emptyView = view.findViewById(R.id.empty_view);
        EditText editText = (EditText) view.findViewById(R.id.edit_atomic);
        editText.addTextChangedListener(this);
        editText.requestFocus();
        // Loading starts last, after the text watcher is registered; text typed before it finishes
        // is ignored until the next change.
        initData2();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppConfig.log(TAG, (Object) ("afterTextChanged() called with: editable = [" + editable + "]"));
        // No search runs until the background load has set atoms.
        if (atoms == null) {
            return;
        }
        if (currentTask != null) {
            // if current search task still running, terminated it
            currentTask.cancel(true);
        }
        // Wrapped in a one-element array because AtomFilter.matches reads query[0].
        String[] query = {editable.toString()};
        currentTask = new SearchTask<>(atoms, query, new SearchCallback<AtomicElement>() {
            @Override
            public void onStart() {
                // Also hides an empty view left visible by an earlier search with no results,
                // while this one runs.
                progressBar.show();
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onResult(List<AtomicElement> result) {
                // The empty view is only ever made visible here; the next search's onStart hides
                // it again.
                if (result.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                // sort short formula first
                Collections.sort(result, new Comparator<AtomicElement>() {
                    // Orders by ascending formula length, so a 1-character formula comes before a
                    // 4-character one; Collections.sort is stable, so formulas of equal length
                    // keep the order the search returned.
                    public int compareLength(AtomicElement o1, AtomicElement o2) {
                        return Integer.valueOf(o1.getFormula().length()).compareTo(o2.getFormula().length());
                    }

                    @Override
                    public int compare(AtomicElement o1, AtomicElement o2) {
                        return compareLength(o1, o2);
                    }
                });

                // The adapter copies the sorted list before the progress bar is hidden.
                adapter.setAtoms(result);
                progressBar.hide();
            }
        });
        currentTask.execute();
    }

    @Override
    public void onDestroyView() {
        // stop a search that is still running
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        super.onDestroyView();
    }
}
