/*
 * Binds the entries of one menu tab to rows in a RecyclerView. Each row enables or disables itself
 * by whether its entry has a value. Row clicks and info-button clicks are forwarded to a listener
 * that can be set or swapped at any time.
 */
package ti84.menu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;

import ti84.menu.OnMenuItemListener;
import ti84.menu.model.MenuCategory;
import ti84.menu.model.MenuItem;

/**
 * The entries of one tab of a tabbed menu. An entry with a value is chosen by a click on its row;
 * a label (no value) is shown disabled. The info button of an entry that has a description asks
 * for its detail.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.ViewHolder> {
    private final Context context;
    /**
     * This is the list returned by category.getItems(), not a copy. A later change to it shows
     * once the adapter is notified.
     */
    private final ArrayList<MenuItem> items;
    /**
     * Can be null: clicks are then dropped. It is read at click time, so setting it after rows are
     * bound still works.
     */
    private OnMenuItemListener listener;

    public MenuItemAdapter(Context context, MenuCategory category) {
        this.context = context;
        this.items = category.getItems();
    }

    public void setListener(OnMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so that the row's layout parameters apply, but the row is not
        // attached, since RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_ti84_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MenuItem item = items.get(position);
        holder.title.setText(item.getTitle());
        // A null value marks a label, such as the heading that MenuCategory.of adds for a nested
        // group.
        boolean enabled = item.getValue() != null;
        holder.itemView.setEnabled(enabled);
        holder.title.setEnabled(enabled);
        // The listener is cleared on disabled rows because holders are recycled. Otherwise, a row
        // that earlier showed an entry with a value would keep its old click handler.
        holder.itemView.setOnClickListener(!enabled ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item, v);
            }
        });
        // TextUtils.isEmpty treats a null and an empty description alike, so either hides the info
        // button.
        holder.info.setVisibility(TextUtils.isEmpty(item.getDescription()) ? View.GONE : View.VISIBLE);
        // Set on every row; a GONE button cannot be clicked, so entries without a description
        // never reach onItemDetail.
        holder.info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemDetail(item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks the title and info views up once per holder, so binding does not search the row again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View info;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            info = itemView.findViewById(R.id.btn_info);
        }
    }
}
