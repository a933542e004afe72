/*
 * Bottom-sheet dialog that shows unit conversion commands from a raw JSON resource in a two-column
 * grid and hands the tapped one back to the caller as a single-token Cell. newInstance serialises
 * the caller's current Cell to JSON in the fragment arguments. The More button turns that JSON
 * back into tokens, stores them in UnitConverterActivity.initialCells and opens that activity. The
 * fragment is its own ResultCallback: UnitAdapter reports taps to it, and onResult dismisses the
 * sheet and forwards the result to the listener set through setListener.
 */
package casio.calculator.conversion;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.fragment.LayoutBottomSheetFragment;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.core.array.json.JsonArray;
import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.engine.calc.task.CalcTask.ResultCallback;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.e.e.f.conversion.ConversionCommand;
import casio.editor.token.Token;
import casio.serialize.JsonTokenReader;
import casio.serialize.JsonTokenWriter;

import com.soltavik.common.util.StreamReader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.conversion.UnitConverterActivity;

import java.io.IOException;
import java.io.NotActiveException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

/**
 * Bottom Sheet Dialog for Unit Conversion
 */

public class ConverterFragment extends LayoutBottomSheetFragment implements ResultCallback {
    /**
     * Set only through setListener and not kept in the arguments, so it can be null; onResult
     * checks before forwarding.
     */
    private ResultCallback listener;

    public static ConverterFragment newInstance(ResultCallback listener,
                                                Cell cell) {
        Bundle args = new Bundle();
        // A null cell leaves both extras out, and the More button then opens the converter without
        // setting initialCells.
        if (cell != null) {
            try {
                ValueMap valueMap = new ValueMap();
                // JsonTokenWriter fills valueMap from the cell's tokens; wrapping it in a
                // JsonObject gives the string stored in the Bundle.
                new JsonTokenWriter().writeTokens(cell, valueMap);

                args.putString("EXTRA_EXPRESSION_STRING",
                        new JsonObject(valueMap).toString());
                // The type tag lets the More button check the encoding before parsing; JSON is the
                // only value written and the only one read back.
                args.putString("EXTRA_EXPRESSION_TYPE",
                        "JSON");
            } catch (Exception e) {
                // A failure while writing or encoding is logged and leaves the extras out, the
                // same as passing no cell.
                e.printStackTrace();
            }
        }

        ConverterFragment fragment = new ConverterFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        // setHasFixedSize(false) lets the list's own size follow changes in its content.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)
        );
        final UnitAdapter unitAdapter = new UnitAdapter(getContext());
        // The listener must be set before the adapter starts binding rows, because each bind
        // passes on the adapter's listener at that moment.
        unitAdapter.setListener(this);
        recyclerView.setAdapter(unitAdapter);

        view.findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FragmentActivity activity = getActivity();
                // The click can arrive after the fragment has left its activity, in which case
                // there is nothing to start.
                if (activity == null) return;

                final Bundle args = getArguments();
                if (args != null) {
                    String expType = args.getString("EXTRA_EXPRESSION_TYPE");
                    String exprString = args.getString("EXTRA_EXPRESSION_STRING");
                    // Both extras are required. If they are missing or fail to parse,
                    // UnitConverterActivity.initialCells keeps whatever value it had before, so the
                    // activity may open with an earlier cell.
                    if (expType != null && exprString != null) {
                        if (expType.equals("JSON")) {
                            try {
                                // This rebuilds the tokens newInstance wrote. The Intent below
                                // carries no extras, so this static field is the only value handed
                                // over here.
                                ValueMap valueMap = new JsonObject(exprString).toValueMap();
                                UnitConverterActivity.initialCells = new JsonTokenReader().readTokens(valueMap);
                            } catch (JsonException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Logged with an empty parameter Bundle, whether or not a cell was passed.
                FirebaseAnalytics.getInstance(activity).logEvent("open_unit_converter", new Bundle());
                // Started on the activity with request code 0, so any result goes to the
                // activity's onActivityResult, not to this fragment.
                activity.startActivityForResult(new Intent(activity, UnitConverterActivity.class), 0);
            }
        });

    }


    /**
     * Called by UnitAdapter rows with a PairResult; dismiss is called before the result is
     * forwarded.
     */
    @Override
    public void onResult(OutputResult result) {
        this.dismiss();
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }


    @Override
    public void onError(Exception e) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_unit_conversion;
    }

    public VirtualMachineError getVmError() {
        return null;
    }

    public ThreadLocal getThreadLocal() {
        return null;
    }

    public NotActiveException getNotActiveError() {
        return null;
    }

    /**
     * Adapter over conversion commands read once when it is built; each row shows a command's
     * symbol and order and reports a tap through the listener.
     */
    static class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {
        private final ArrayList<ConversionCommand> items;
        private final LayoutInflater inflater;
        private ResultCallback listener;

        UnitAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            // Items are read only here, so the resource is parsed once per adapter and the list is
            // not changed afterwards.
            this.items = loadItems(context.getResources());
        }

        /**
         * Returns every command read before any failure, so on an I/O or JSON error the list may
         * be partial or empty but not null. Each element of the data array goes to
         * ConversionCommand.create unchanged.
         */
        ArrayList<ConversionCommand> loadItems(Resources resources) {
            ArrayList<ConversionCommand> items = new ArrayList<>();
            try {
                String json = StreamReader.readAll(resources.openRawResource(R.raw.metric_conversion));
                JsonObject root = new JsonObject(json);
                JsonArray array = root.getJsonArray("data");

                for (int i = 0; i < array.length(); i++) {
                    JsonObject json1 = array.getJsonObject(i);
                    ConversionCommand unit = ConversionCommand.create(json1);
                    items.add(unit);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JsonException e) {
                e.printStackTrace();
            }
            return items;
        }

        @Override
        public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_unit_conversion,
                    parent, false);
            return new UnitViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UnitViewHolder holder, int position) {
            ConversionCommand unit = this.items.get(position);
            // The listener is read on each bind, so a later setListener reaches only rows bound
            // afterwards.
            holder.bind(unit, this.listener);
        }

        public void setListener(ResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class UnitViewHolder extends RecyclerView.ViewHolder {
            protected NegativeArraySizeException sizeError;
            private StringReader reader;
            private UnsupportedEncodingException encodingError;
            private final TextView nameText;
            private final TextView numberText;
            private final View rootView;

            public UnitViewHolder(View itemView) {
                super(itemView);
                this.nameText = itemView.findViewById(R.id.txt_name);
                this.numberText = itemView.findViewById(R.id.txt_number);
                this.rootView = itemView.findViewById(R.id.root);
            }

            private NullPointerException getNullError() {
                return null;
            }

            protected InvalidMarkException getMarkError() {
                return null;
            }

            /**
             * The row's click listener is replaced on each bind, so a recycled holder reports the
             * command it currently shows.
             */
            public void bind(final ConversionCommand command, final ResultCallback callback) {
                this.nameText.setText(command.getSymbol());
                // The order gets a trailing colon; for example, order 3 is shown as "3:".
                this.numberText.setText(String.format("%s:", command.getOrder()));
                this.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped command becomes the only token of a new Cell, wrapped in a
                        // PairResult for the callback.
                        callback.onResult(new PairResult(new Cell(new Token[]{command})));
                    }
                });
            }

            protected OutOfMemoryError getMemoryError() {
                return null;
            }
        }
    }
}
