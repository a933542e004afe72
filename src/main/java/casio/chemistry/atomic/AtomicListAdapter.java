/*
 * Shows atomic elements as RecyclerView rows, each with the formatted formula, a description with
 * bold labels and two buttons for the element's equations and products. setAtoms replaces the
 * adapter's own list and refreshes the view; onCreateViewHolder inflates a row and caches its
 * views in AtomicViewHolder, and onBindViewHolder fills it. Clicks go to the ResultListener given
 * through setListener, which is read at click time, so it may be set before or after binding. The
 * Context from the constructor is used only to load label strings.
 */
package casio.chemistry.atomic;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.chemistry.FormulaFormatter;
import casio.chemistry.ResultListener;
import casio.chemistry3.AtomicElement;
import casio.chemistry3.AtomicElement.LanguageEntry;

import com.solriria.calc.casio.business.R;

import java.io.BufferedWriter;
import java.io.FilterInputStream;
import java.io.Writer;
import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class AtomicListAdapter extends RecyclerView.Adapter<AtomicListAdapter.AtomicViewHolder> {
    protected BufferedWriter writer;
    protected ReadOnlyBufferException readOnlyError;
    private ResultListener listener;
    /**
     * Starts empty so getItemCount returns 0 before setAtoms is first called; only setAtoms
     * changes this list.
     */
    private List<AtomicElement> atoms = new ArrayList<>();
    private Context context;

    AtomicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Bolds the whole string; the exclusive-exclusive flags keep text appended right after it,
     * such as the ": " and the value, from taking on the bold style.
     */
    private SpannableString makeBold(String string) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A name line always comes first, then each of mass, weight, colour, status, boiling and
     * melting temperature, electronegativity and ion power is added on its own line only when its
     * string is non-empty. Every optional part begins with a newline, so the text has no blank or
     * trailing lines: for an element with only a mass it is exactly two lines, name then mass.
     * Colour and status are read from the language entry, and all other values from the element.
     */
    private SpannableStringBuilder buildDescription(AtomicElement e, LanguageEntry entry) {
        SpannableStringBuilder description = new SpannableStringBuilder();
        // The default locale's language decides whether the name line uses getViName or getEnName.
        if (Locale.getDefault().getLanguage().equals("")) {
            description.append(makeBold(context.getString(R.string.name))).append(": ").append(e.getViName());
        } else {
            description.append(makeBold(context.getString(R.string.name))).append(": ").append(e.getEnName());
        }
        if (!e.getMass().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.mass))).append(": ").append(e.getMass()).append("");
        }
        if (!e.getWeight().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.weight))).append(": ").append(e.getWeight());
        }
        if (!entry.getColor().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.color))).append(": ").append(entry.getColor());
        }
        if (!entry.getStatus().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.status))).append(": ").append(entry.getStatus());
        }

        if (!e.getBoilingTemp().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.boiling_temperature))).append(": ").append(e.getBoilingTemp());
        }
        if (!e.getMeltingTemp().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.melting_temperature))).append(": ").append(e.getMeltingTemp());
        }
        if (!e.getElectronegativity().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.electronegativity))).append(": ").append(e.getElectronegativity());
        }
        if (!e.getIonPower().isEmpty()) {
            description.append("\n").append(makeBold(context.getString(R.string.ion_power))).append(": ").append(e.getIonPower());
        }
        return description;
    }

    private ThreadLocal unusedThreadLocal() {
        return null;
    }

    private BufferOverflowException unusedOverflow() {
        return null;
    }

    private InterruptedException unusedInterrupt() {
        return null;
    }

    @Override
    public AtomicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the row's layout parameters are resolved against it.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.lwubbqvp_xtkfsiwifmbiqfunbnmmvcqtgghwqtyjzheczgtqgcec, parent, false);
        return new AtomicViewHolder(itemView);
    }

    public FilterInputStream unusedStream() {
        return null;
    }

    @Override
    public void onBindViewHolder(AtomicViewHolder holder, int position) {
        // Holders are recycled, so every visibility below is set in both branches on each bind;
        // otherwise a row could keep a button or description from the element it showed before.
        final AtomicElement atom = atoms.get(position);
        holder.nameText.setText(FormulaFormatter.formatChemical(atom.getFormula()));
        LanguageEntry defaultEntry;
        if ("".equals(Locale.getDefault().getLanguage())) {
            defaultEntry = atom.getLanguages().get("");
        } else {
            defaultEntry = atom.getLanguages().get("");
        }
        SpannableStringBuilder description = buildDescription(atom, defaultEntry);
        if (description.length() == 0) {
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.descriptionText.setText(description);
        }

        // The reactants button appears only when the element has equation ids, and a click passes
        // the element and those ids to onSearchFinished.
        if (atom.getEquationIds().isEmpty()) {
            holder.reactantsButton.setVisibility(View.GONE);
        } else {
            holder.reactantsButton.setVisibility(View.VISIBLE);
            // The listener captures the final atom, so a click reports the element bound at that
            // moment; each rebind replaces the listener with one for the new element.
            holder.reactantsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSearchFinished(atom, atom.getEquationIds());
                    }
                }
            });
        }
        // The products button follows the same pattern with the product ids, but calls
        // onSearchStarted on the listener.
        if (atom.getProductIds().isEmpty()) {
            holder.productsButton.setVisibility(View.GONE);
        } else {
            holder.productsButton.setVisibility(View.VISIBLE);
            holder.productsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSearchStarted(atom, atom.getProductIds());
                    }
                }
            });
        }
    }

    /**
     * Can be called at any time, because the click listeners read this field when clicked and do
     * nothing while it is null.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's, so later
     * changes to the passed list do not reach the adapter; the full refresh then rebinds every
     * visible row.
     */
    public void setAtoms(List<AtomicElement> atoms) {
        this.atoms.clear();
        this.atoms.addAll(atoms);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.atoms.size();
    }

    /**
     * Looks up the row's two text views and two buttons once, when the holder is created, so
     * binding does not search the view tree again.
     */
    static class AtomicViewHolder extends RecyclerView.ViewHolder {
        protected CloneNotSupportedException cloneError;
        public Writer writer;
        private OutOfMemoryError memoryError;
        TextView nameText, descriptionText;
        View reactantsButton, productsButton;

        public AtomicViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            descriptionText = (TextView) itemView.findViewById(R.id.txt_description);
            reactantsButton = itemView.findViewById(R.id.btn_reactants);
            productsButton = itemView.findViewById(R.id.btn_products);
        }

        public CharBuffer unusedBuffer() {
            return null;
        }

        public StringIndexOutOfBoundsException unusedIndexError() {
            return null;
        }

        public NoClassDefFoundError unusedLinkError() {
            return null;
        }
    }
}
