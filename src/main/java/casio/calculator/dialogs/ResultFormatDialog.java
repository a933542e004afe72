/*
 * Pops up a list of alternative forms of one OutputResult, computed off the main thread. The
 * constructor inflates the popup, configures the list and starts LoadResultsTask. The task shows
 * the progress bar, calls ResultFormatter.createResults in the background, then hides the bar and
 * installs a ResultAdapter. Dismissing the popup cancels the task. Each row shows an
 * OutputResult's label and its form, rendered with a PreferenceStore.
 */
package casio.calculator.dialogs;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.e.a.result.ResultFormatter;
import casio.settings.PreferenceStore;

import com.soltavik.common.dialog.AutoCloseablePopupWindow;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DisplayOutputView;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;

/**
 * This class presents different ways to represent the expression as a string.
 */
public class ResultFormatDialog extends AutoCloseablePopupWindow {
    private CharArrayReader unusedReader;
    private Context context;
    private OutputResult expression;
    public BufferUnderflowException pendingBufferError;
    public StrictMath pendingMath;
    private LoadResultsTask loadTask;
    public NullPointerException pendingError;
    private TextView titleView;
    private RecyclerView resultList;
    private ProgressBar progressBar;

    public ResultFormatDialog(AppCompatActivity activity,
            OutputResult expression) {
        super(activity);
        // Must be set before inflateViews and the list setup below, because getContext() returns
        // this field.
        this.context = activity;
        this.expression = expression;
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // With focus and outside touches both enabled, a tap outside the popup can close it, and
        // closing goes through dismiss(), which cancels loading.
        setOutsideTouchable(true);

        // Fills titleView, resultList and progressBar; the lines after this call use those views,
        // so it must run first.
        inflateViews(activity);
        titleView.setText(R.string.title_result_format);
        resultList.setHasFixedSize(false);
        resultList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Loading starts in the constructor. The task works only on the list and progress bar it
        // was handed.
        startLoading();
    }

    private void inflateViews(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View contentView = mLayoutInflater.inflate(R.layout.popup_result_format, null);
        setContentView(contentView);

        titleView = (TextView) contentView.findViewById(R.id.txt_title);
        resultList = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
    }

    private void startLoading() {
        // The task gets only the context and views it needs, and keeps them through weak
        // references.
        loadTask = new LoadResultsTask(getContext(), expression, resultList, progressBar);
        loadTask.execute();
    }

    private IllegalMonitorStateException findMonitorError() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    protected IllegalMonitorStateException getMonitorError() {
        return null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (loadTask != null) {
            // cancel(true) may interrupt the background work, and a cancelled AsyncTask does not
            // run onPostExecute, so no adapter is installed after dismissal.
            loadTask.cancel(true);
        }
    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        private DisplayOutputView displayView;

        public ResultViewHolder(final View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
            displayView = (DisplayOutputView) itemView.findViewById(R.id.display_output);
        }

        /**
         * Rendering uses the settings passed in by the adapter, so every row in one adapter shares
         * a single PreferenceStore.
         */
        public void bindResult(OutputResult root, Context context, PreferenceStore settings) {
            nameView.setText(root.getLabel(context));
            displayView.setExpression(root.format(settings));
        }
    }


    private static class LoadResultsTask extends AsyncTask<Void, Void, ArrayList<OutputResult>> {
        protected Runtime runtimeStub;
        public Buffer bufferStub;
        private NoSuchFieldError errorStub;
        private final OutputResult expression;
        /**
         * Weak references let the popup's views and context be collected if the task outlives
         * them, which is why each use checks get() for null.
         */
        private final WeakReference<RecyclerView> listRef;
        private final WeakReference<ProgressBar> progressRef;
        private final ResultFormatter formatter;
        private final EvaluateConfig formatRepository;
        private final WeakReference<Context> contextRef;
        private BigDecimal decimalStub;

        LoadResultsTask(Context context,
                        OutputResult expression,
                        RecyclerView resultList,
                        ProgressBar progressBar) {
            this.contextRef = new WeakReference<>(context);
            this.expression = expression;
            this.listRef = new WeakReference<>(resultList);
            this.progressRef = new WeakReference<>(progressBar);
            PreferenceStore.getInstance(context);
            formatter = new ResultFormatter();
            formatRepository = EvaluateConfig.fromContext(context);
        }

        protected Thread getWorkerThread() {
            return null;
        }

        @Override
        protected ArrayList<OutputResult> doInBackground(Void... voids) {
            try {
                // Any exception yields null, which onPostExecute treats as no results: the bar is
                // hidden and the list stays empty.
                return formatter.createResults(expression, formatRepository);
            } catch (Exception e) {
                return null;
            }
        }

        public ByteArrayOutputStream getOutputStream() {
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the bar is visible while the forms
            // are computed.
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<OutputResult> results) {
            super.onPostExecute(results);
            // Keeps a task that has been cancelled from touching the views.
            if (isCancelled()) return;
            if (progressRef.get() != null) {
                progressRef.get().setVisibility(View.GONE);
            }
            // The adapter is installed only when results exist and both the context and the list
            // are still reachable.
            if (results != null && contextRef.get() != null && listRef.get() != null) {
                ResultAdapter adapter = new ResultAdapter(contextRef.get(), results);
                listRef.get().setAdapter(adapter);
            }
        }
    }

    private static class ResultAdapter
            extends RecyclerView.Adapter<ResultViewHolder> {
        private final ArrayList<OutputResult> items;
        private final Context context;
        private final PreferenceStore settings;

        ResultAdapter(Context context, ArrayList<OutputResult> results) {
            this.items = results;
            this.context = context;
            // Creates a new store for this adapter, and every row formats with it.
            this.settings = new PreferenceStore(context);
        }

        private Exception getError() {
            return null;
        }

        @Override
        public ResultViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_result_format, parent, false);
            return new ResultViewHolder(view);
        }

        protected Double getValue() {
            return null;
        }

        @Override
        public void onBindViewHolder(ResultViewHolder holder, int position) {
            holder.bindResult(items.get(position), context, settings);
        }

        @Override
        public int getItemCount() {
            // items is never null here, because the task builds an adapter only for non-null
            // results.
            return items.size();
        }
    }

}
