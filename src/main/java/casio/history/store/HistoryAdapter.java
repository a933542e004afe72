/*
 * Binds a list of history entries to RecyclerView rows, each showing the mode title, the date, the
 * input expression and the formatted result. The adapter keeps the caller's list object and
 * changes it in place when rows are deleted or cleared. Edit clicks are passed to the
 * EntryListener. Delete clicks remove the entry's file through a JsonHistoryStore for the entry's
 * mode, then remove the row. clearAll empties the JSON stores of the TI-84 mode and each
 * registered mode, as well as the list.
 */
package casio.history.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.e.a.result.PairResult;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.settings.PreferenceStore;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

import java.io.ObjectStreamException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected InstantiationException instantiationException;
    public StringIndexOutOfBoundsException indexException;
    protected Double value;
    private RuntimeException runtimeException;
    /**
     * This is the list the caller passed in, not a copy, so removeEntry and clearAll change it in
     * place.
     */
    private final List<HistoryEntry> entries;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * May stay null; edit and delete clicks then do nothing.
     */
    private EntryListener listener;
    /**
     * Supplies the formatting preferences that PairResult.format uses when a result is rendered.
     */
    private PreferenceStore prefs;

    public HistoryAdapter(Context context, ArrayList<HistoryEntry> entries) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.prefs = PreferenceStore.getInstance(this.context);
        this.entries = entries;
    }

    public EntryListener getListener() {
        return this.listener;
    }

    public void setListener(EntryListener listener) {
        this.listener = listener;
    }

    /**
     * Every row uses the same layout; viewType plays no part in inflation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HistoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(inflater.inflate(R.layout.list_item_history, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates HistoryViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEntry((HistoryViewHolder) holder, position);
    }

    public void bindEntry(HistoryViewHolder holder, int position) {
        // The entry is final so that both click listeners below capture this row's entry instead
        // of looking up a position later.
        final HistoryEntry entry = entries.get(position);

        Mode mode = entry.getMode();
        holder.modeText.setText(mode.getTitle(context));
        // Uses the default-locale date format, which shows the day but not the time of day.
        holder.timeText.setText(SimpleDateFormat.getDateInstance().format(new Date(entry.getTime())));

        // A failure to set or format either expression is swallowed, and that display keeps its
        // previous content.
        try {
            holder.inputDisplay.setExpression(entry.getInput());
            holder.outputDisplay.setExpression(new PairResult(entry.getOutput()).format(prefs));
        } catch (Exception e) {
            // ignore rendering errors
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEntrySelected(entry);
                }
            }
        });

        // Deletion runs only when a listener is set, although the listener itself is not called
        // here.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    removeEntry(entry);
                }
            }
        });
    }

    public void removeEntry(HistoryEntry entry) {
        // The row of this very entry: HistoryEntry.equals compares input and output only, so an
        // earlier row with the same expression and result would be taken out in its place.
        int index = -1;
        for (int i = 0; i < entries.size() && index < 0; i++) {
            if (entries.get(i) == entry) index = i;
        }
        if (index < 0) {
            //not found
            return;
        }
        // The file is deleted through a store for the entry's own mode, because each mode has its
        // own directory. The result of the deletion is not checked, so the row is removed even
        // when no file matched.
        Mode mode = entry.getMode();
        new JsonHistoryStore(context, mode).deleteEntry(entry);
        // Removing the row by index and then notifying that same index lets RecyclerView update
        // only that row.
        entries.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public void clearAll() {
        // Each mode keeps its own directory, so every registered mode's store is cleared in turn,
        // and the TI-84 one, which the registry does not list and the TI-84 style shows alone.
        new JsonHistoryStore(context, ModeRegistry.TI84_MODE).clear();
        for (Mode mode : ModeRegistry.getAllModes()) {
            new JsonHistoryStore(context, mode).clear();
            entries.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null.
     */
    public ThreadDeath createThreadDeath() {
        return null;
    }

    /**
     * Returns null.
     */
    protected InstantiationException createInstantiationException() {
        return null;
    }

    /**
     * Receives the entry whose edit button was tapped.
     */
    public interface EntryListener {
        void onEntrySelected(HistoryEntry entry);
    }

    /**
     * Looks up each child view once when the row is created, so binding does not search the layout
     * again. The casts require the layout ids to refer to ExpressionDisplay and TextView views.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        private AbstractMethodError methodError;
        final ExpressionDisplay inputDisplay;
        final ExpressionDisplay outputDisplay;
        final View container;
        final TextView modeText;
        final TextView timeText;
        final View editButton;
        final View deleteButton;

        HistoryViewHolder(View view) {
            super(view);
            this.inputDisplay = (ExpressionDisplay) view.findViewById(R.id.display_input);
            this.outputDisplay = (ExpressionDisplay) view.findViewById(R.id.display_output);
            this.container = view.findViewById(R.id.container);
            this.modeText = (TextView) view.findViewById(R.id.txt_mode);
            this.timeText = (TextView) view.findViewById(R.id.txt_time);
            this.editButton = view.findViewById(R.id.btn_edit);
            this.deleteButton = view.findViewById(R.id.btn_delete);
        }

        /**
         * Returns null.
         */
        protected ObjectStreamException createObjectStreamException() {
            return null;
        }

        /**
         * Returns null.
         */
        protected ClassCastException createClassCastException() {
            return null;
        }
    }
}
