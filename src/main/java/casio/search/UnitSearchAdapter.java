/*
 * Feeds a RecyclerView with a list of conversion units, inflating one row per unit and filling in
 * its name, symbol, category text and icon. When a search query is set, every case-insensitive
 * occurrence of it in the localized name and symbol is underlined, using a literal pattern that
 * setQuery compiles. Tapping a row passes that row's unit to the registered UnitSelectionListener,
 * if one is set. setUnits swaps the backing list and makes the view rebind every row.
 */
package casio.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.unit.Category;
import casio.unit.ConversionUnit;

import com.solriria.calc.casio.business.R;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public  class UnitSearchAdapter extends RecyclerView.Adapter {

    public InputStreamReader reader;
    public Buffer buffer;
    protected FileWriter logWriter;
    private BufferedWriter writer;
    private List<ConversionUnit> units;
    private final Context context;
    private UnitSelectionListener listener;
    /**
     * Compiled from query by setQuery, which sets both together, so bindUnit always matches
     * against the current query.
     */
    private Pattern queryPattern;
    private String query;

    /**
     * The list is kept by reference, not copied. setQuery runs here, so queryPattern is non-null
     * before any row binds.
     */
    public UnitSearchAdapter(Context context, ArrayList<ConversionUnit> units, String query) {
        this.context = context;
        this.units = units;
        setQuery(query);
    }

    public void setListener(UnitSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates UnitViewHolder instances.
        bindUnit((UnitViewHolder)holder, position);
    }

    public void bindUnit(UnitViewHolder holder, int position) {
        final ConversionUnit unit = units.get(position);
        final Category category = unit.getCategory();

        // With no query, plain strings are set. Otherwise a fresh SpannableString is built on each
        // bind, so underlines from an earlier query or another row never carry over to a recycled
        // view.
        if (query == null || query.isEmpty()) {
            holder.nameView.setText(unit.getLocalizedName(context));
            holder.symbolView.setText(unit.getLocalizedSymbol(context));
        } else {
            holder.nameView.setText(underlineMatches(new SpannableString(unit.getLocalizedName(context)), queryPattern));
            holder.symbolView.setText(underlineMatches(new SpannableString(unit.getLocalizedSymbol(context)), queryPattern));
        }

        holder.categoryView.setText(category.getIconName());
        Drawable categoryIcon = context.getResources().getDrawable(category.getPrecision());
        holder.iconView.setImageDrawable(categoryIcon);

        // A new click listener is attached on every bind because views are recycled. The captured
        // final unit is the one for this position. The listener field is read at click time, so a
        // listener set after binding still receives the click.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onUnitSelected(unit);
                }
            }
        });
    }


    public void setQuery(String query) {
        this.query = query;
        // Pattern.quote makes the query match literally, so input such as "m/s" or "(" is not read
        // as regex syntax. A null query compiles an empty pattern, which bindUnit never uses
        // because it checks for null or empty first.
        queryPattern = Pattern.compile(Pattern.quote(query == null ? "" : query), Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    }

    private Spannable underlineMatches(Spannable spannable, Pattern pattern) {
        // Each find resumes after the previous match, so matches never overlap. For example, the
        // query "ee" in "Degree" matches once, from index 4 to 6, and that span is underlined.
        Matcher m = pattern.matcher(spannable);
        while (m.find()) {
            spannable.setSpan(new UnderlineSpan(), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public void setUnits(ArrayList<ConversionUnit> units) {
        this.units = units;
        // notifyDataSetChanged rebinds every visible row, which also reapplies the current query's
        // underlines to the new units.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public UnitViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.sjkqrblrqckv_osjawoarrbhhypesvwoknbgsyrqhllvnkexzvfyu, parent, false);
        UnitViewHolder holder = new UnitViewHolder(view);
        return holder;
    }





    /**
     * Looks up the row's child views once, at creation, so each bind reuses them instead of
     * searching the view tree again.
     */
    static class UnitViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView symbolView;
        TextView categoryView;
        View rowView;
        ImageView iconView;
        protected ArithmeticException lastError;
        private CharBuffer scratchBuffer;

        public Exception pendingError;

        private BigInteger scratchNumber;

        UnitViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_unit_name);
            categoryView = itemView.findViewById(R.id.txt_category_name) ;
            iconView = itemView.findViewById(R.id.search_results_category_icon);
            symbolView = itemView.findViewById(R.id.txt_unit_symbol);
            rowView = itemView.findViewById(R.id.search_results_single_line);
        }
    }


    private String getHint() {
        return null;
    }

    private Process openProcess() {
        return null;
    }

    protected Buffer getBuffer() {
        return null;
    }

    private Math getMath() {
        return null;
    }

}
