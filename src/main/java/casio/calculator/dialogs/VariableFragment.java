/*
 * Shows a full-width dialog listing the calculator's stored values, each row drawn as its symbol,
 * "=", then its current contents. The private adapter builds its token list once: the builtin
 * variables first, then four matrices and four vectors. Tapping a row passes a copy of that token
 * to the KeyboardHost set through setVariableStore and closes the dialog. Long-pressing a row
 * clears just that entry, and the floating clear button, once confirmed, clears all of them
 * through updateAll. If no host is set, taps do nothing and the dialog stays open.
 */
package casio.calculator.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.fragment.FullWidthDialog;
import casio.calculator.keyboard.KeyboardHost;
import casio.core.array.ArrayExpression;
import casio.core.array.Cell;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.expr.node.BaseExpression;
import casio.expr.node.BuiltinFunctions;
import casio.expr.vector.VectorFactory;
import casio.matrix.token.AbstractMatrixToken;
import casio.matrix.token.MatrixTokenFactory;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DecimalDisplayView;

import java.util.ArrayList;

public class VariableFragment extends FullWidthDialog
        implements View.OnClickListener {
    public static final String TAG = "VariableFragment";

    private KeyboardHost variableStore;
    private VariableAdapter adapter;

    /**
     * The arguments bundle is empty; it is attached only so the fragment has a Bundle set.
     */
    public static VariableFragment newInstance() {
        Bundle args = new Bundle();

        VariableFragment fragment = new VariableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the positive button changes data; cancelling leaves every stored value unchanged.
     */
    private void showClearConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete_all);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clears every matrix, vector and variable in place and redraws all rows.
                adapter.updateAll();
            }
        });
        builder.setNegativeButton(R.string.button_cancel,
                (dialogInterface, i) -> dialogInterface.cancel());
        builder.create().show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setText(R.string.variable_value);

        // The listener reads variableStore when a row is tapped, not when the adapter is built, so
        // a store set later still takes effect.
        adapter = new VariableAdapter(getContext(), new ItemListener() {
            @Override
            public void onItemSelected(Token token) {
                // With no host, the selection is dropped and the dialog stays open.
                if (variableStore != null) {
                    variableStore.insertTokens(new Token[]{token});
                    dismiss();
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        View imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        // Declared final so the anonymous scroll and click listeners below can refer to it.
        final FloatingActionButton clearButton = view.findViewById(R.id.btn_clear);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button comes back only when scrolling stops, so scrolling upward does not
                // show it again until the list settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    clearButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolling (positive dy) hides the button; isShown avoids calling
                // hide when it is already hidden.
                if (dy > 0 && clearButton.isShown()) {
                    clearButton.hide();
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearConfirm();
            }
        });
    }

    public void setVariableStore(KeyboardHost variableStore) {
        this.variableStore = variableStore;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_variable;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the close icon is routed to this handler; the clear button has its own listener.
        if (id == R.id.img_close) {
            dismiss();
        }
    }

    /**
     * Extends the raw RecyclerView.Adapter, which is why onBindViewHolder casts the holder to
     * ValueViewHolder.
     */
    private static class VariableAdapter extends RecyclerView.Adapter {
        private final ArrayList<Token> items = new ArrayList<>();
        private final LayoutInflater inflater;
        private final ItemListener listener;

        VariableAdapter(Context context, ItemListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.listener = listener;
            loadItems();
        }

        /**
         * A matrix token gets a fresh ArrayExpression with the same shape, e.g. a 2×3 matrix gets
         * a new 2×3 array with resetAll applied. Every other token is cast to BaseExpression and
         * given Cell.empty(), so a token of neither kind throws ClassCastException here.
         */
        private void applyValue(Token expr) {
            if (expr instanceof AbstractMatrixToken) {
                AbstractMatrixToken matrixToken = (AbstractMatrixToken) expr;
                ArrayExpression matrixExpr = new ArrayExpression(
                        matrixToken.getRowCount(),
                        matrixToken.getColumnCount());
                matrixExpr.resetAll();
                matrixToken.setAssociativity(matrixExpr);
            } else {
                BaseExpression e = (BaseExpression) expr;
                e.setValue(Cell.empty());
            }
        }

        /**
         * Builds the row text. For a variable whose symbol is "A", the result is a StringToken
         * "A=" followed by the variable's expression. A matrix is wrapped as a single token
         * instead. Any other token type throws UnsupportedOperationException.
         */
        private Cell buildDisplayValue(Token expr) {
            Cell display;
            if (expr instanceof AbstractMatrixToken) {
                AbstractMatrixToken mexpr = (AbstractMatrixToken) expr;
                ArrayExpression m = mexpr.getMatrix();
                display = new Cell(new Token[]{MatrixTokenFactory.wrap(m)});
            } else if (expr instanceof BaseExpression) {
                BaseExpression dexpr = (BaseExpression) expr;
                Cell value = dexpr.getExpression();
                display = new Cell(value);
            } else {
                throw new UnsupportedOperationException();
            }
            // The label is prepended after the value cell is built, so it always comes first
            // whichever branch produced the cell.
            display.prepend(new StringToken(expr.getSymbol() + "="));
            return display;
        }

        /**
         * The order of these additions fixes each row's position: variables in VARIABLE_NAMES
         * order, then matrices A to D, then the four vectors.
         */
        private void loadItems() {
            for (String varName : BuiltinFunctions.VARIABLE_NAMES) {
                items.add(BuiltinFunctions.getVariable(varName));
            }

            items.add(MatrixTokenFactory.newMatrixA());
            items.add(MatrixTokenFactory.newMatrixB());
            items.add(MatrixTokenFactory.newMatrixC());
            items.add(MatrixTokenFactory.newMatrixD());

            items.add(VectorFactory.createEmptyVector());
            items.add(VectorFactory.createVectorB());
            items.add(VectorFactory.createVectorC());
            items.add(VectorFactory.createVectorD());
        }

        static class ValueViewHolder extends RecyclerView.ViewHolder {
            final DecimalDisplayView valueView;

            ValueViewHolder(View itemView) {
                super(itemView);
                valueView = itemView.findViewById(R.id.value);
            }
        }

        public VariableAdapter.ValueViewHolder inflateHolder(ViewGroup parent, int viewType) {
            return new VariableAdapter.ValueViewHolder(inflater.inflate(R.layout.list_item_variable, parent, false));
        }

        /**
         * The tokens are changed in place. notifyDataSetChanged then rebinds every visible row,
         * because every row's display has changed.
         */
        void updateAll() {
            for (final Token expr : items) {
                applyValue(expr);
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((VariableAdapter.ValueViewHolder) holder, position);
        }

        /**
         * The listeners are attached again on each bind, so a recycled holder always acts on the
         * token at its current position, not on an earlier one.
         */
        public void bindItem(final ValueViewHolder holder, int position) {
            final Token expr = items.get(position);
            Cell display = buildDisplayValue(expr);
            holder.valueView.setValue(display);

            holder.valueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener receives the result of copy(), not the token held in items.
                        Token item = expr.copy();
                        listener.onItemSelected(item);
                    }
                }
            });
            holder.valueView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Only this entry is cleared, and only this holder is redrawn; the adapter is
                    // not notified.
                    applyValue(expr);
                    holder.valueView.setValue(buildDisplayValue(expr));
                    // Returning true consumes the long press, so the click handler does not also
                    // fire and insert the cleared value.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }
    }

    /**
     * Lets the adapter report a chosen token to the fragment without holding a reference to it.
     */
    interface ItemListener {
        void onItemSelected(Token expr);
    }

}
