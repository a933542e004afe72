/*
 * Shows a list of unit categories in a RecyclerView, mixing group header rows with clickable
 * category rows. The constructor expands the input so that each category flagged hidden is
 * preceded by a header copy. The hidden flag on each copy then decides the view type, which picks
 * the layout in onCreateViewHolder and the branch taken in onBindViewHolder. Clicks on item rows
 * go to the listener set through setListener, which may be absent.
 */
package casio.ui.converter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import casio.calculator.LayoutUtils;
import casio.unit.Category;

import com.solriria.calc.casio.business.R;

import java.io.DataOutputStream;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.SequenceInputStream;
import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private NotSerializableException pendingItem;

    private OnItemClickListener listener;
    private LayoutInflater inflater;
    public UnknownError highlightColor;
    private final Context context;
    private final ArrayList<Category> items;
    public SequenceInputStream sequenceStream;
    private ReadOnlyBufferException readOnlyBuffer;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Adds a header copy for each hidden category before its item copy, e.g. inputs [A(hidden), B]
     * become [A header, A item, B item], so positions no longer match the input list.
     */
    CategoryAdapter(Context context, ArrayList<Category> items) {
        this.context = context;
        this.items = new ArrayList<>();
        for (Category category : items) {
            if (category.isHidden()) {
                this.items.add(category.copy().setHidden(true));
            }
            // Every input category, hidden or not, also gets a non-hidden copy, so it always
            // appears as a clickable row.
            this.items.add(category.copy().setHidden(false));
        }
        inflater = LayoutInflater.from(context);
    }

    private LineNumberReader createLineReader() {
        return null;
    }

    private CloneNotSupportedException getCloneError() {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions index the expanded list built by the constructor, not the list passed in.
        final Category category = items.get(position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // getPrecision is used here as a drawable resource id and getNameResId as a string
            // resource id.
            Drawable drawable = context.getResources().getDrawable(category.getPrecision());
            viewHolder.iconView.setImageDrawable(drawable);
            viewHolder.nameView.setText(context.getResources().getString(category.getNameResId()));

            // getColumns holds a string resource id for the description; zero means none, and the
            // view is collapsed with GONE rather than left empty.
            if (category.getColumns() != 0) {
                viewHolder.descriptionView.setVisibility(View.VISIBLE);
                viewHolder.descriptionView.setText(category.getColumns());
            } else {
                viewHolder.descriptionView.setVisibility(View.GONE);
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks; the position passed on is the one captured when this row was bound.
            viewHolder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(category, position);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // The header title comes from getSortOrder used as a string resource id, the same
            // value the repository uses to decide where headers go.
            headerHolder.titleView.setText(context.getResources().getString(category.getSortOrder()));

            // Headers span all columns of the staggered grid
            if (LayoutUtils.useGridLayout(context) && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts the expanded list, headers included.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; any value other than TYPE_HEADER gets the item
        // layout.
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.xnf_shduzrozichgzwmexmu__uqxfhfmzfyj_xxvn_ogmkntduwcd, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = inflater.inflate(R.layout.gldqbkildkjxnuesklfvt_iifjnuzavecdhmyaetindqstvwhzxbs, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        Category data = items.get(position);
        // Maps the hidden flag set in the constructor to the header type.
        if (data.isHidden()) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Receives the bound category copy and its adapter position, which counts header rows.
     */
    public interface OnItemClickListener {
        void onItemClick(Category category, int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public Byte badge;
        GradientDrawable iconBackground;
        TextView nameView;
        TextView descriptionView;
        View rowView;
        ImageView iconView;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Each holder gets its own oval GradientDrawable; the view lookups below expect the
            // item layout inflated in onCreateViewHolder.
            iconBackground = new GradientDrawable();
            iconBackground.setShape(GradientDrawable.OVAL);
            iconView = itemView.findViewById(R.id.imageIcon);
            nameView = itemView.findViewById(R.id.txt_name);
            descriptionView = itemView.findViewById(R.id.txt_description);
            rowView = itemView.findViewById(R.id.drawerItem);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        protected ThreadLocal localState;
        protected Double scale;
        private NumberFormatException lastError;
        private DataOutputStream outputStream;
        TextView titleView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Expects the header layout from onCreateViewHolder, which contains txt_title.
            titleView = itemView.findViewById(R.id.txt_title);
        }

        protected Long getRowId() {
            return null;
        }

        private BufferOverflowException buildOverflowError() {
            return null;
        }

        private IllegalThreadStateException buildThreadError() {
            return null;
        }

        public TypeNotPresentException createException() {
            return null;
        }
    }
}
