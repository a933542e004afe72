package casio.calculator.history;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.fragment.BaseFragment;
import casio.calculator.keyboard.KeyboardManager;
import casio.calculator.keyboard.KeyboardStyles;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.history.store.BaseHistoryStore;
import casio.history.store.HistoryAdapter;
import casio.history.store.HistoryEntry;
import casio.history.store.JsonHistoryStore;
import casio.settings.PreferenceStore;

import com.soltavik.common.util.UiScale;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Screen: Show list of history
 */

public class HistoryFragment extends BaseFragment implements HistoryAdapter.EntryListener {
    public static final String TAG = "HistoryFragment";
    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    private ProgressBar progressBar;
    private FloatingActionButton clearButton;
    private Dialog dialog;
    private View emptyView;

    /**
     * Returns a new fragment with an empty argument bundle.
     */
    public static HistoryFragment createTokenizer() {
        Bundle tokens = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(tokens);
        return fragment;
    }

    /**
     * Dismisses any dialog still open, so repeated taps leave only one. Nothing is shown when the
     * fragment has no context.
     */
    private void showClearDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (getContext() == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // adapter stays null until loading finishes. Clearing before then skips the
                // adapter but still shows the empty view.
                if (adapter != null)
                    adapter.clearAll();
                emptyView.setVisibility(View.VISIBLE);
                if (clearButton != null) {
                    clearButton.hide();
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // Kept in the field so that onDestroyView and the next call here can dismiss it.
        dialog = builder.create();
        UiScale.showDialog(getActivity(), dialog);
    }

    private void loadHistory() {
        new LoadHistoryTask(getContext()).execute();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_history, menu);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_history;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The layout may lack btn_clear, so every later use of clearButton is null-checked.
        clearButton = view.findViewById(R.id.btn_clear);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && clearButton != null) {
                    clearButton.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (clearButton != null && dy > 0 && clearButton.isShown()) {
                    clearButton.hide();
                }
            }
        });

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        emptyView = view.findViewById(R.id.empty_view);

        // Called only after progressBar and emptyView are bound, because the task's pre-execute
        // and result steps use them.
        loadHistory();

        if (clearButton != null) {
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showClearDialog();
                }
            });
        }

    }

    @Override
    public void onEntrySelected(HistoryEntry entry) {
        try {
            // The host activity may not implement EntryListener. The failed cast is swallowed, and
            // the selection is then ignored.
            HistoryAdapter.EntryListener host = (HistoryAdapter.EntryListener) getActivity();
            if (host != null) {
                host.onEntrySelected(entry);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear) {
            showClearDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the clear action never appears.
        setHasOptionsMenu(true);
    }

    /**
     * This non-static inner task touches the fragment's views directly, so it keeps the fragment
     * referenced until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadHistoryTask extends AsyncTask {
        private final Context context;
        KeyboardStyles.Style model;

        LoadHistoryTask(Context context) {
            this.context = context;
            // The keyboard style is read once, when the task is built. loadEntries uses it to
            // choose which modes to read.
            model = new KeyboardManager(context).getKeyboardStyle();
        }

        private String getAppPackage() {
            return context.getPackageName();
        }


        /**
         * Sorts the list in place by entry time. Whether the latest or the oldest comes first
         * depends on the stored preference.
         */
        private void sortEntries(ArrayList<HistoryEntry> entries) {
            Comparator comparator;
            PreferenceStore settings = new PreferenceStore(context);
            if (settings.isLatestFirst()) { // Latest first
                comparator = new Comparator<HistoryEntry>() {
                    @Override
                    public int compare(HistoryEntry item1, HistoryEntry item2) {
                        return -item1.getTime().compareTo(item2.getTime());
                    }
                };
            } else { // Oldest first
                comparator = new Comparator<HistoryEntry>() {
                    @Override
                    public int compare(HistoryEntry item1, HistoryEntry item2) {
                        return item1.getTime().compareTo(item2.getTime());
                    }
                };
            }
            Collections.sort(entries, comparator);
        }

        /**
         * Runs off the UI thread. The TI_84 style reads only the TI84 mode store, and any other
         * style reads every mode. Each store's list passes through HistoryTrimmer, which may
         * shorten it. An exception stops the loop and returns what was gathered so far, possibly
         * nothing.
         */
        protected ArrayList<HistoryEntry> loadEntries(Object... objects) {
            ArrayList<HistoryEntry> entries = new ArrayList<>();
            try {
                List<Mode> matchingModes;
                if (model == KeyboardStyles.Style.TI_84) {
                    matchingModes = Collections.singletonList(ModeRegistry.TI84_MODE);
                } else {
                    matchingModes = new ArrayList<>(ModeRegistry.getAllModes());
                }
                for (Mode mode : matchingModes) {
                    BaseHistoryStore store = new JsonHistoryStore(context, mode);
                    HistoryTrimmer trimmer = new HistoryTrimmer(
                            getAppPackage(), store.getAll());
                    entries.addAll(trimmer.trimSmallRandom());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return entries;
        }


        /**
         * Runs on the UI thread and does nothing if the task was cancelled. Sorting happens after
         * all modes are merged, so the order holds across modes.
         */
        protected void showEntries(ArrayList<HistoryEntry> entries) {
            super.onPostExecute(entries);
            if (!isCancelled()) {
                sortEntries(entries);
                progressBar.setVisibility(View.GONE);
                adapter = new HistoryAdapter(context, entries);
                recyclerView.setAdapter(adapter);
                adapter.setListener(HistoryFragment.this);
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    if (clearButton != null) {
                        clearButton.hide();
                    }
                }
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadEntries(objects);
        }

        @Override
        protected void onPostExecute(Object obj) {
            // The cast holds because doInBackground always returns the list from loadEntries.
            showEntries((ArrayList<HistoryEntry>) obj);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work starts. It is hidden again only in showEntries.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
