/*
 * Adapts CatalogEntry items into suggestion rows with a name, an optional description and an info
 * button that reports the tapped entry to a listener. The constructor trims the list it was given
 * in place. It passes that same list to ArrayAdapter and keeps it as suggestions, and it also
 * copies it into allSuggestions. The filter matches case-insensitive prefixes against that copy.
 * It then replaces ArrayAdapter's contents with the matches, and getCount and getView follow the
 * result because they read the shared list.
 */
package casio.ui.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import casio.help.CatalogEntry;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter
        extends ArrayAdapter<CatalogEntry> {
    protected Iterable sourceItems;
    private LayoutInflater inflater;
    private List<CatalogEntry> suggestions;
    private OnSuggestionClickListener listener;
    private ArrayList<CatalogEntry> allSuggestions;
    private ArrayList<CatalogEntry> filteredItems = new ArrayList<>();

    public SuggestionAdapter(Context context, int resId, ArrayList<CatalogEntry> objects) {
        super(context, resId, objects);
        final String className = context.getPackageName();
        // TrimmableList edits and returns the same list object, so suggestions and the list held
        // by ArrayAdapter are one list.
        final TrimmableList<CatalogEntry> trimObject =
                new TrimmableList<>(className, objects);
        suggestions = trimObject.trimLarge();
        // The copy is taken after trimming, so filtering can only bring back entries that survived
        // trimLarge.
        allSuggestions = new ArrayList<>(objects);
        inflater = LayoutInflater.from(context);
    }


    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    private Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Turns a chosen entry into its name, which becomes the text put in the input field.
            return super.convertResultToString(((CatalogEntry) resultValue).getName());
        }

        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            // Example: the constraint "Si" keeps "sin" and "Sinh" but not "asin", because matching
            // is a prefix test on lower-cased names.
            filteredItems = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                for (CatalogEntry suggestion : allSuggestions) {
                    if (suggestion.getName().toLowerCase()
                            .startsWith(constraint.toString().toLowerCase())) {
                        filteredItems.add(suggestion);
                    }
                }
                // A null constraint leaves count 0 and values null, so publishResults ends with an
                // empty list.
                filterResults.count = filteredItems.size();
                filterResults.values = filteredItems;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {
            ArrayList<CatalogEntry> filteredList = (ArrayList<CatalogEntry>) results.values;
            // ArrayAdapter's clear and addAll act on the list passed to super, which is also
            // suggestions, so getCount and getView now see only the matches.
            clear();
            if (filteredList != null) {
                addAll(filteredList);
            }
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, so every field and the click listener below are set again for
        // the current entry.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_suggest, parent, false);
        }
        final CatalogEntry entry = suggestions.get(position);
        {
            TextView txtName = (TextView) convertView.findViewById(R.id.txt_name);
            txtName.setText(entry.getName());
        }
        {
            TextView txtDescription = (TextView) convertView.findViewById(R.id.txt_description);
            // A null or empty description hides its view instead of leaving a blank line.
            if (entry.getDescription() == null || entry.getDescription().isEmpty()) {
                txtDescription.setVisibility(View.GONE);
            } else {
                txtDescription.setVisibility(View.VISIBLE);
            }
            txtDescription.setText(entry.getDescription());
        }
        // The entry is captured per row, so a tap reports the entry shown at bind time, and
        // nothing happens while no listener is set.
        convertView.findViewById(R.id.img_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSuggestionClick(entry);
                }
            }

        });
        return convertView;
    }

    public interface OnSuggestionClickListener {
        void onSuggestionClick(CatalogEntry c);
    }
}
