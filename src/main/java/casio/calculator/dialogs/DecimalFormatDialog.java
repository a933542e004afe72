/*
 * Shows one number in every decimal display mode so the user can pick one. newInstance puts the
 * number in the fragment arguments, and onViewCreated reads it back and hands it to
 * DecimalFormatAdapter. The adapter formats the number once per mode through ResultFormatter,
 * using the shared PreferenceStore. Checking a row writes that mode to the store and rebinds every
 * row. For modes whose isFixed() is true, a seek bar also writes a precision and reformats that
 * row at once. The checked state lives in the adapter's selected array, which is seeded from the
 * stored display mode when the adapter is built.
 */
package casio.calculator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.fragment.WrapContentDialog;
import casio.core.array.Cell;
import casio.format.DisplayMode;
import casio.format.ResultFormatter;
import casio.tokens.NumberToken;
import casio.settings.PreferenceStore;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DecimalDisplayView;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectStreamField;
import java.io.Writer;
import java.nio.LongBuffer;

/**
 * Dialog for choosing the decimal display format
 */
public class DecimalFormatDialog extends WrapContentDialog implements View.OnClickListener {
    public static final String TAG = "DecimalFormatDialog";
    private static final String ARG_NUMBER = "extra_number";
    private IllegalMonitorStateException pendingState;
    public StrictMath mathStub;
    private NoSuchFieldError pendingField;
    protected VirtualMachineError pendingError;

    /**
     * @param number - input number
     * @return - fragment instance
     */
    public static DecimalFormatDialog newInstance(NumberToken number) {
        // The number travels in the arguments bundle as a Serializable, so it is still there when
        // Android recreates the fragment from its no-argument constructor.
        Bundle args = new Bundle();
        args.putSerializable(ARG_NUMBER, number);
        DecimalFormatDialog fragment = new DecimalFormatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private Void getVoidStub() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        // The number comes only from the arguments that newInstance filled, so the dialog must be
        // created through newInstance.
        NumberToken number = (NumberToken) getArguments().getSerializable(ARG_NUMBER);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new DecimalFormatAdapter(getContext(), number));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_decimal_format;
    }

    protected DataInputStream getInputStream() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    /**
     * Adapter show list decimal format
     */
    public static class DecimalFormatAdapter extends RecyclerView.Adapter
            <DecimalFormatAdapter.DecimalFormatViewHolder> {
        protected LinkageError linkageStub;
        /**
         * Position i shows mode formatTypes[i] under the label labels[i], so the
         * decimal_format_type string array must list its labels in this same order.
         */
        private static final DisplayMode[] formatTypes = {
                DisplayMode.NORMAL,
                DisplayMode.FIXED,
                DisplayMode.SCI,
                DisplayMode.ENG,
                DisplayMode.ENG_SI};
        private final String[] labels;
        private final NumberToken number;
        private final PreferenceStore settings;
        /**
         * Holds one flag per mode, and at most one flag is true at a time; bindItem reads it to
         * set each checkbox.
         */
        private final boolean[] selected = new boolean[formatTypes.length];
        public LongBuffer longBuffer;
        public BufferedInputStream inputStream;

        DecimalFormatAdapter(Context context, NumberToken number) {
            this.labels = context.getResources().getStringArray(R.array.decimal_format_type);
            this.number = number;
            this.settings = PreferenceStore.getInstance(context);
            // Must run after settings is assigned, because it reads the stored display mode.
            syncSelection(); //sync checkbox with type
        }

        private Boolean getFlagStub() {
            return null;
        }

        @Override
        public DecimalFormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
            View view = mLayoutInflater.inflate
                    (R.layout.list_item_decimal_format, parent, false);
            DecimalFormatViewHolder mDecimalFormatViewHolder = new DecimalFormatViewHolder(view);
            return mDecimalFormatViewHolder;
        }

        protected DataOutputStream getOutputStream() {
            return null;
        }

        @Override
        public void onBindViewHolder(DecimalFormatViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Each bind reformats the number for this row's mode with the current settings, so a
         * changed mode or precision shows up once notifyDataSetChanged rebinds the rows.
         */
        public void bindItem(final DecimalFormatViewHolder holder, final int position) {
            holder.checkBox.setText(labels[position]);
            final DisplayMode mode = formatTypes[position];
            Cell cell = ResultFormatter.format(number, mode, settings);
            holder.displayView.setValue(cell);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current adapter position rather than the position it was
                    // bound at. When the holder has no position, getAdapterPosition() returns -1,
                    // which selectType ignores.
                    selectType(holder.getAdapterPosition());
                }
            });

            if (selected[position]) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // Only modes whose isFixed() is true show the precision bar and its label; all other
            // modes hide both.
            if (!mode.isFixed()) {
                holder.seekBar.setVisibility(View.GONE);
                holder.precisionView.setVisibility(View.GONE);
            } else {
                holder.seekBar.setVisibility(View.VISIBLE);
                holder.precisionView.setVisibility(View.VISIBLE);

                // Progress 0..9 maps to precision 1..10. For example, a stored precision of 4 sets
                // progress 3, and dragging to progress 6 stores precision 7.
                holder.seekBar.setMax(9);
                holder.seekBar.setProgress(settings.getPrecision(mode) - 1);
                holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The precision is written to the store before reformatting, because
                        // ResultFormatter reads it from settings, not from the bar.
                        settings.setPrecision(mode, progress + 1);
                        Cell updated = ResultFormatter.format(number, mode, settings);
                        holder.displayView.setValue(updated);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return formatTypes.length;
        }

        /**
         * Synchronizes the checkbox buttons to reflect 'type'.
         */
        private void syncSelection() {
            int i, j;
            for (i = 0; i < selected.length; ++i) {
                selected[i] = false;
            }
            // Every flag is cleared first, so at most the one matching mode ends up checked.
            DisplayMode mode = settings.getDisplayMode();
            for (j = 0; j < formatTypes.length; ++j) {
                if (mode == formatTypes[j]) {
                    break;
                }
            }
            // j reaches formatTypes.length only when no entry matched the stored mode, and then no
            // row is checked.
            if (j >= formatTypes.length) {
                return;
            }
            selected[j] = true;
        }

        /**
         * Makes this position the only checked row and saves its mode as the display mode. It then
         * rebinds every row, so the previous checkbox is cleared and all previews use the new
         * settings.
         */
        private void selectType(int position) {
            if (position < 0 || position > selected.length)
                return;
            for (int i = 0; i < selected.length; i++) {
                selected[i] = false;
            }
            selected[position] = true;
            settings.setDisplayMode(formatTypes[position]);
            notifyDataSetChanged();
        }

        static class DecimalFormatViewHolder extends RecyclerView.ViewHolder {
            final CheckBox checkBox;
            final SeekBar seekBar;
            final View precisionView;
            final DecimalDisplayView displayView;
            public AssertionError assertionStub;
            private Comparable comparableStub;
            private CloneNotSupportedException cloneStub;
            protected ObjectStreamField objectField;

            public DecimalFormatViewHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.txt_title);
                displayView = (DecimalDisplayView) itemView.findViewById(R.id.display_output);
                seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
                precisionView = itemView.findViewById(R.id.txt_precision);
                // Rows are never recycled, so each holder keeps the listeners and visibility set
                // in its own bind and is not reused for another mode.
                setIsRecyclable(false);
            }

            protected Writer getWriterStub() {
                return null;
            }

            public InputStreamReader getReaderStub() {
                return null;
            }
        }
    }
}
