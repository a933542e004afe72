/*
 * Shows a list of text nodes as rows of three kinds: advertisement nodes get an ad row, nodes
 * without texts get a category title row, and all others get a formula row. The view type chosen
 * in getItemViewType decides which holder onCreateViewHolder inflates, and onBindViewHolder relies
 * on the holder's class to match it. Title rows pass taps to the Listener. Formula rows read and
 * write the favorites store passed in, and hand their images to a FormulaImageLoader built from
 * the same context.
 */
package casio.formulas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import casio.formula.FavoriteFormulas;
import casio.model.text.AdvertisementText;
import casio.model.text.TextNode;
import casio.viewholder.AdViewHolder;
import casio.viewholder.FormulaViewHolder;
import casio.viewholder.TitleViewHolder;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a formula list: a formula with its images and favorite toggle, a category title that
 * opens its formulas, or an advertisement row.
 */
public class FormulaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns one of these, and onCreateViewHolder maps each one to its layout.
     */
    private static final int TYPE_FORMULA = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_AD = 2;

    public interface Listener {
        void onCategoryClick(TextNode node);
    }

    /**
     * The adapter's own list: setItems copies the nodes in, so later changes to the caller's list
     * are not shown until setItems is called again.
     */
    private final List<TextNode> items = new ArrayList<>();
    private final Context context;
    private final FavoriteFormulas favorites;
    private final FormulaImageLoader imageLoader;
    private final Listener listener;

    public FormulaAdapter(Context context, FavoriteFormulas favorites, Listener listener) {
        this.context = context;
        this.favorites = favorites;
        this.listener = listener;
        this.imageLoader = new FormulaImageLoader(context);
    }

    /**
     * Replaces every row and redraws the whole list; an empty list clears it.
     */
    public void setItems(List<TextNode> nodes) {
        items.clear();
        items.addAll(nodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        TextNode node = items.get(position);
        // The advertisement check comes first, so an AdvertisementText is always an ad row, even
        // when it has no texts.
        if (node instanceof AdvertisementText) return TYPE_AD;
        return node.hasNoTexts() ? TYPE_TITLE : TYPE_FORMULA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than ad or title falls through to the formula layout.
        if (viewType == TYPE_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.item_formula_ad, parent, false));
        } else if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(inflater.inflate(R.layout.item_formula_title, parent, false));
        }
        return new FormulaViewHolder(inflater.inflate(R.layout.item_formula, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TextNode node = items.get(position);
        // The title is resolved for every kind of row, before the holder's class is checked.
        String title = node.resolveText(context);
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).titleView.setText(title);
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(title);
            // The listener is set again on each bind, so a reused title row reports the node now
            // at its position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(node);
                }
            });
        } else {
            FormulaViewHolder formulaHolder = (FormulaViewHolder) holder;
            formulaHolder.titleView.setText(title);
            // Both error views are hidden on each bind, so a reused holder starts with them gone
            // whatever its last state was.
            formulaHolder.errorView.setVisibility(View.GONE);
            formulaHolder.secondaryErrorView.setVisibility(View.GONE);
            // The old listener must be removed before setChecked; otherwise setting a reused row's
            // state from the store would fire the previous node's listener and add or remove the
            // wrong formula.
            formulaHolder.favoriteToggle.setOnCheckedChangeListener(null);
            formulaHolder.favoriteToggle.setChecked(favorites.isFavorite(node));
            formulaHolder.favoriteToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    // Runs only on user toggles after this bind, and changes the favorite state of
                    // the node bound here.
                    if (checked) {
                        favorites.add(node);
                    } else {
                        favorites.remove(node);
                    }
                }
            });
            imageLoader.bindFormulas(formulaHolder, node);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
