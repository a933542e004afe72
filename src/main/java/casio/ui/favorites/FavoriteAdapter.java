/*
 * Shows saved conversion favorites in a RecyclerView, one row per item naming the source and
 * target units of a category. The adapter shares the list it is given with its owner, so deleting
 * a row removes the item from that same list. Tapping a row hands its item to the listener set by
 * setListener. Every row uses one layout, whatever the view type.
 */
package casio.ui.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.ui.converter.CategoryRepository;
import casio.unit.Category;
import casio.unit.ConversionUnit;

import com.solriria.calc.casio.business.R;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter {
    public ByteBuffer buffer;
    protected File file;
    private final Context context;
    private final List<FavoriteItem> favorites;
    private FavoriteSelectListener listener;
    private LongBuffer timestamps;

    /**
     * Looks up each row's child views once when the holder is created, so binding does not search
     * the view tree again.
     */
    static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        TextView categoryCodeView;
        public UnsupportedOperationException error;
        TextView hintView;
        View itemLayout;
        TextView nameView;
        View deleteButton;
        TextView sourceCodeView;
        public FileInputStream stream;
        TextView targetCodeView;

        public FavoriteViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.favorites_item_name);
            this.hintView = (TextView) view.findViewById(R.id.favorites_item_hint);
            this.sourceCodeView = (TextView) view.findViewById(R.id.favorites_source_unit_code);
            this.targetCodeView = (TextView) view.findViewById(R.id.favorites_target_unit_code);
            this.categoryCodeView = (TextView) view.findViewById(R.id.favorites_category_code);
            this.deleteButton = view.findViewById(R.id.btn_delete);
            this.itemLayout = view.findViewById(R.id.favorites_single_line);
        }
    }

    /**
     * If the category is not found, the text, icon and row listener are cleared, so a recycled
     * holder does not keep those of its previous row; its delete button removes this row.
     */
    public void bindFavorite(FavoriteViewHolder favoriteViewHolder, int i) {
        final FavoriteViewHolder holder = favoriteViewHolder;
        final FavoriteItem favoriteItem = this.favorites.get(i);
        // Only categories the repository returns as shown are bound; any other code takes the
        // clearing branch.
        Category category = CategoryRepository.getInstance(this.context).findShownCategory(favoriteItem.getCategoryCode());
        if (category != null) {
            ConversionUnit sourceUnit = category.findUnit(favoriteItem.getSourceUnitCode());
            ConversionUnit targetUnit = category.findUnit(favoriteItem.getTargetUnitCode());
            StringBuilder sb = new StringBuilder();
            String str = "";
            // A unit not found in the category contributes an empty name, so the line reads
            // source, two spaces, the separator text, two spaces and target, with a blank side for
            // any missing unit.
            sb.append(sourceUnit != null ? sourceUnit.getLocalizedName(this.context) : str);
            sb.append("  ");
            sb.append(this.context.getResources().getString(R.string.favorites_to));
            sb.append("  ");
            if (targetUnit != null) {
                str = targetUnit.getLocalizedName(this.context);
            }
            sb.append(str);
            holder.nameView.setText(sb);
            holder.hintView.setText(category.getIconName());
            holder.sourceCodeView.setText(favoriteItem.getSourceUnitCode());
            holder.targetCodeView.setText(favoriteItem.getTargetUnitCode());
            holder.categoryCodeView.setText(favoriteItem.getCategoryCode());
            // The drawable id comes from the category's getPrecision value; Resources.getDrawable
            // throws if that id is not a drawable resource.
            Drawable drawable = this.context.getResources().getDrawable(category.getPrecision());
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageDrawable(drawable);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured from i, because
                    // earlier removals shift rows without rebinding this one.
                    FavoriteAdapter.this.removeItem(holder.getAdapterPosition());
                }
            });
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FavoriteAdapter.this.listener != null) {
                        // The item is captured at bind time, so the listener receives the object
                        // this row was last bound to.
                        FavoriteAdapter.this.listener.onFavoriteSelected(favoriteItem);
                    }
                }
            });
        } else {
            holder.nameView.setText("");
            holder.hintView.setText("");
            holder.sourceCodeView.setText("");
            holder.targetCodeView.setText("");
            holder.categoryCodeView.setText("");
            ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageDrawable(null);
            holder.itemLayout.setOnClickListener(null);
        }
    }

    void setListener(FavoriteSelectListener favoriteSelectListener) {
        this.listener = favoriteSelectListener;
    }

    FavoriteAdapter(Context context, List<FavoriteItem> list) {
        this.context = context;
        this.favorites = list;
    }

    /**
     * getAdapterPosition gives -1 (NO_POSITION) for a row being removed or not yet laid out, so
     * negative positions are ignored.
     */
    private void removeItem(int i) {
        if (i >= 0) {
            this.favorites.remove(i);
            // Notifies only this row after the list has already shrunk, which is the order
            // RecyclerView expects.
            notifyItemRemoved(i);
        }
    }

    @Override
    public int getItemCount() {
        return this.favorites.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindFavorite((FavoriteViewHolder) viewHolder, i);
    }

    /**
     * The view type is ignored and every row uses the same layout, inflated without attaching so
     * RecyclerView can add it itself.
     */
    public FavoriteViewHolder newViewHolder(ViewGroup viewGroup, int i) {
        return new FavoriteViewHolder(LayoutInflater.from(this.context).inflate(R.layout._gqidpd_eszfroba_lnlwcigom_dnnpunwvthfvkdddxjonhw_adm, viewGroup, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return newViewHolder(viewGroup, i);
    }
}
