/*
 * Binds constants, each paired with its unit text, to rows of the constants list. Tapping a row
 * hands the callback a result whose input cell holds that constant alone. The list and callback
 * are stored without copying, so a bind shows whatever the list holds at that moment.
 */
package casio.calculator.conversion;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

import casio.core.array.Cell;
import casio.core.array.Pair;
import casio.e.a.result.PairResult;
import casio.editor.token.Token;
import casio.engine.calc.task.CalcTask.ResultCallback;
import casio.expr.node.Constant;

/**
 * The rows of the constants list: symbol, name, value and unit. A picked row goes to the callback
 * as its constant, the only token of a new cell.
 */
public class ConstantAdapter extends RecyclerView.Adapter<ConstantAdapter.ConstantViewHolder> {
    /**
     * Each pair holds the constant first and the unit text, shown after its value, second.
     */
    private final ArrayList<Pair<Constant, String>> constants;
    private final ResultCallback callback;

    public ConstantAdapter(ArrayList<Pair<Constant, String>> constants, ResultCallback callback) {
        this.constants = constants;
        this.callback = callback;
    }

    @Override
    public ConstantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConstantViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_constant, parent, false));
    }

    @Override
    public void onBindViewHolder(ConstantViewHolder holder, int position) {
        final Pair<Constant, String> item = constants.get(position);
        holder.symbolText.setText(item.first.getSymbol());
        holder.nameText.setText(item.first.getName());
        // The unit follows the constant's display text, separated by a space.
        holder.valueText.setText(item.first.getDisplayText() + " " + item.second);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind because recycled holders move between
                // positions. It captures this row's item, not the position.
                callback.onResult(new PairResult(new Cell(new Token[]{item.first})));
            }
        });
    }

    @Override
    public int getItemCount() {
        return constants.size();
    }

    static class ConstantViewHolder extends RecyclerView.ViewHolder {
        final TextView symbolText;
        final TextView nameText;
        final TextView valueText;

        ConstantViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused on each bind.
            symbolText = itemView.findViewById(R.id.txt_symbol);
            nameText = itemView.findViewById(R.id.txt_name);
            valueText = itemView.findViewById(R.id.txt_value);
        }
    }
}
