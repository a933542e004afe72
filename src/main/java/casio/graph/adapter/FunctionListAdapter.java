/*
 * Shows a read-only list of graph item names. Each row shows the item's name in the item's colour,
 * struck through when the item is inactive. onCreateViewHolder() and onBindViewHolder() delegate
 * to createHolder() and bindItem(), so every holder here is a NameViewHolder and the cast in
 * onBindViewHolder holds. setItems() replaces the whole list and redraws every row.
 */
package casio.graph.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.graph.function.GraphItem;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recyclerview adapter for display the list of function
 */
public class FunctionListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount() returns 0 before setItems is called.
     */
    private List<GraphItem> items = new ArrayList<>();

    public NameViewHolder createHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.kddljsnouusypgggzccgxkxsextifejcf_aqfdbwmtcftphzshdwz, parent, false);
        return new NameViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NameViewHolder) holder, position);
    }

    public void bindItem(NameViewHolder holder, int position) {
        GraphItem item = items.get(position);
        holder.nameView.setTextColor(item.getColor2());
        // A SpannableString needs a non-null name, so an inactive item with a null name goes to
        // the else branch, where setText(null) shows empty text.
        if (!item.isActive() && item.getName() != null) {
            SpannableString name = new SpannableString(item.getName());
            // The span covers the whole name, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE only
            // matters if text is later inserted at either end.
            name.setSpan(new StrikethroughSpan(), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(name);
        } else {
            holder.nameView.setText(item.getName());
        }
    }

    public void setItems(ArrayList<GraphItem> functions) {
        // Keeps the passed list itself, not a copy, so later changes the caller makes appear only
        // after another notify call.
        this.items = functions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    static class NameViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public ThreadLocal threadLocal;
        public ClassNotFoundException lastClassError;

        private InternalError lastInternalError;

        NameViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.txt_name);
        }
    }
}
