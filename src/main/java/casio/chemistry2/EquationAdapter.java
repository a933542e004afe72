/*
 * Displays equations in a RecyclerView, one row per equation with its formatted formula and an
 * optional expandable details text. setEquations replaces the list and resets a parallel array of
 * expanded flags. bindItem builds the details from the equation's description with buildDetails,
 * hides the details button when that text is empty, and otherwise toggles the description on click
 * and records the state per position. Rows come from inflateItemView, and EquationViewHolder looks
 * up their views once.
 */
package casio.chemistry2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.chemistry.FormulaFormatter;
import casio.chemistry3.Equation;

import com.solriria.calc.casio.business.R;

import java.io.FileReader;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectStreamField;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class EquationAdapter extends RecyclerView.Adapter<EquationAdapter.EquationViewHolder> {
    private List<Equation> equations = new ArrayList<>();
    private Context context;
    /**
     * Expanded flag per position, the same length as equations; setEquations recreates it, so
     * every new list starts collapsed.
     */
    private boolean[] expanded;

    public EquationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public EquationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EquationViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public LineNumberReader openLineReader() {
        return null;
    }

    public void bindItem(final EquationViewHolder holder, final int position) {
        final Equation equation = equations.get(position);
        // The name shows the equation string passed through FormulaFormatter.formatChemical.
        holder.nameView.setText(FormulaFormatter.formatChemical(equation.getEquation()));
        String languageTag = Locale.getDefault().getLanguage();
        Equation.EquationDescription description;
        if ("".equals(languageTag)) {
            description = equation.getDescriptions().get(languageTag);
        } else {
            description = equation.getDescriptions().get("");
        }
        // The details are empty only when none of conditions, process or phenomenon has text,
        // since each of them adds at least a label and ": ".
        final SpannableStringBuilder details = buildDetails(equation, description);
        if (details.length() == 0) {
            //no detail, hide buttons
            holder.detailsButton.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.GONE);

        } else {
            holder.detailsButton.setVisibility(View.VISIBLE);
            // Visibility is set on every bind because holders are recycled and may still show
            // another row's state.
            if (expanded[position]) {
                holder.descriptionView.setVisibility(View.VISIBLE);
            } else {
                holder.descriptionView.setVisibility(View.GONE);
            }
            // Each bind replaces the listener, so a recycled holder toggles the flag of the
            // position it now shows.
            holder.detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expanded[position]) {
                        holder.descriptionView.setVisibility(View.GONE);
                    } else {
                        holder.descriptionView.setVisibility(View.VISIBLE);
                    }
                    // The flag is flipped together with the view, so the next bind of this
                    // position restores the same state.
                    expanded[position] = !expanded[position];
                }
            });
            holder.descriptionView.setText(details);
        }
    }

    private UnsupportedOperationException createFailure() {
        return null;
    }

    private SpannableStringBuilder buildDetails(Equation equation,
                                                Equation.EquationDescription description) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Conditions go first, as a bold label followed by comma-separated entries in the map's
        // iteration order; the keys catalyst, temperature and solvent get a localized label before
        // their value, and any other key shows only its value.
        if (!description.getConditions().isEmpty()) {
            builder.append(makeBoldText(context.getString(R.string.conditions))).append(": ");
            // catalyst, temperature, solvent

            ArrayList<Map.Entry<String, String>> items = new ArrayList<>(description.getConditions().entrySet());
            for (int i = 0; i < items.size(); i++) {
                Map.Entry<String, String> entry = items.get(i);
                String key = entry.getKey();
                if (i != 0) {
                    builder.append(", ");
                }
                switch (key) {
                    case "catalyst":
                        builder.append(context.getString(R.string.catalyst)).append(": ");
                        break;
                    case "temperature":
                        builder.append(context.getString(R.string.temperature)).append(": ");
                        break;
                    case "solvent":
                        builder.append(context.getString(R.string.solvent)).append(": ");
                        break;
                    default:
                        break;
                }
                builder.append(entry.getValue());
            }
        }
        if (!description.getProcess().isEmpty()) {
            // A newline is added only when something came before it, so the text never starts with
            // a blank line; e.g. a description with only a phenomenon gives a single line with the
            // bold label, ": " and the text.
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(makeBoldText(context.getString(R.string.process)))
                    .append(": ").append(description.getProcess());
        }
        if (!description.getPhenomenon().isEmpty()) {
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(makeBoldText(context.getString(R.string.phenomenon)))
                    .append(": ").append(description.getPhenomenon());
        }
        return builder;
    }

    private SpannableString makeBoldText(String string) {
        SpannableString spannableString = new SpannableString(string);
        // EXCLUSIVE_EXCLUSIVE keeps the bold span from spreading over the ": " appended right
        // after it.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setEquations(List<Equation> equations) {
        // Items are copied into the adapter's own list, so later changes to the caller's list
        // don't alter the rows until setEquations is called again.
        this.equations.clear();
        this.equations.addAll(equations);
        // Sized from the new list so every position from 0 to size-1 has a flag for bindItem to
        // read.
        expanded = new boolean[equations.size()];
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return equations.size();
    }

    public FileReader openReader() {
        return null;
    }

    public ObjectStreamField getSpecialField() {
        return null;
    }

    public EquationViewHolder inflateItemView(ViewGroup group, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(group.getContext())
                .inflate(R.layout.jthnmvkkziizgarrxbv_rwzttamtdfswwwmasiiddaoumoamvhhwa, group, false);
        return new EquationViewHolder(v);
    }

    public Float ratio;

    /**
     * Looks up the row's three views once per inflated row, so binding needs no findViewById
     * calls.
     */
    static class EquationViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        public Iterable items;
        TextView descriptionView;

        View detailsButton;

        public EquationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_name);
            descriptionView = itemView.findViewById(R.id.txt_description);
            detailsButton = itemView.findViewById(R.id.btn_details);
        }

        public InvalidObjectException getLoadError() {
            return null;
        }

        protected NoClassDefFoundError getHolderError() {
            return null;
        }

        public UnsupportedOperationException getDetails() {
            return null;
        }
    }
}
