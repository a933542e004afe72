/*
 * Lists every calculator mode from ModeRegistry in a RecyclerView, one row per group of modes. The
 * constructor builds groupedItems once, so the rows reflect the registry as it was at
 * construction. getItemViewType picks the row layout from a group's size: a single-mode group gets
 * a FormulaHolder row with title, description and optional formula and document buttons, and a
 * larger group gets a ComparisonHolder row with four comparison buttons. onBindViewHolder routes
 * taps to the OnItemActionListener given to setListener. That listener is read at click time, so
 * it may be set or replaced after binding.
 */
package casio.calculator.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.calculator.mode.InequalityMode;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;

import com.solriria.calc.casio.business.R;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FilterReader;
import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FormulaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    /**
     * Used for any multi-mode group; onCreateViewHolder treats every view type other than
     * TYPE_ITEM as this one.
     */
    private static final int TYPE_ALPHA_HEADER = 1;

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The outer list is the adapter's rows, and each inner list holds the modes of one row in the
     * order getAllModes yields them. An inner list is never empty, because a group is created
     * together with its first mode.
     */
    private final LinkedList<LinkedList<Mode>> groupedItems;
    /**
     * Gates merging in buildGroupedItems; it starts false, and while it is false each mode becomes
     * its own group.
     */
    private boolean hasComparisonGroup = false;
    /**
     * May be null; every click handler checks it and then does nothing.
     */
    private OnItemActionListener listener;
    protected ShortBuffer shortBuffer;

    public FormulaListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groupedItems = new LinkedList<>();
        // Must run after groupedItems is assigned, since it appends to that list.
        buildGroupedItems();
    }

    /**
     * Walks the registry once, appending each mode to a new group unless merging applies. With
     * hasComparisonGroup true, an InequalityMode joins the last group when that group's final mode
     * is also an InequalityMode of the same degree. For example, a plain mode followed by
     * inequalities of degree 2, 2 and 3 gives the groups [plain], [2, 2] and [3].
     */
    private void buildGroupedItems() {
        for (Mode mode : ModeRegistry.getAllModes()) {
            boolean addNewGroup = true;
            if (hasComparisonGroup && (mode instanceof InequalityMode)) {
                LinkedList<Mode> last = groupedItems.getLast();
                Mode lastItem = last.getLast();
                if (lastItem instanceof InequalityMode && ((InequalityMode) lastItem).getDegree() == ((InequalityMode) mode).getDegree()) {
                    last.addLast(mode);
                    addNewGroup = false;
                }
            }
            if (addNewGroup) {
                LinkedList<Mode> newItem = new LinkedList<>();
                newItem.add(mode);
                groupedItems.addLast(newItem);
            }
        }
    }

    protected AssertionError unusedAssertionError() {
        return null;
    }


    @Override
    public int getItemCount() {
        // Counts groups, not modes, so a merged group takes up a single row.
        return groupedItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The non-TYPE_ITEM layout must contain the four comparison button ids that
        // ComparisonHolder looks up.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.xjvnsou_dnqttpimhena_qdzkprbydynjxy_hfzhjruvypsabwvcf, parent, false);
            return new FormulaHolder(view);
        } else {
            View view = inflater.inflate(R.layout.aafzzo_jtfntxfcvtuwruinbuj_ist_oonhoskkqystonydkarcqj, parent, false);
            return new ComparisonHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        LinkedList<Mode> modeGroup = groupedItems.get(position);
        // One mode makes a plain row; two or more modes make a comparison row.
        return modeGroup.size() == 1 ? TYPE_ITEM : TYPE_ALPHA_HEADER;
    }

    public BufferedReader openReader() {
        return null;
    }



    public FileOutputStream openStream() {
        return null;
    }



    protected ArrayIndexOutOfBoundsException unusedIndexError() {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so that the comparison click handlers can capture the group and index into it when
        // tapped.
        final LinkedList<Mode> modeGroup = groupedItems.get(position);
        if (holder instanceof FormulaHolder) {
            FormulaHolder formulaHolder = (FormulaHolder) holder;
            final Mode mode = modeGroup.get(0);
            formulaHolder.nameView.setText(mode.getTitle(context));
            final CharSequence description = mode.getDescription(context);
            // An empty description hides the view. A recycled holder needs the VISIBLE branch to
            // undo an earlier GONE.
            if (description.toString().isEmpty()) {
                formulaHolder.descriptionView.setVisibility(View.GONE);
            } else {
                formulaHolder.descriptionView.setVisibility(View.VISIBLE);
                formulaHolder.descriptionView.setText(description);
            }

            // Listeners are reassigned on every bind because RecyclerView reuses holders across
            // positions; each handler captures this position's mode.
            formulaHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPrimaryAction(mode);
                    }
                }
            });
            // A nonzero order shows the formula button; zero hides it.
            if (mode.getOrder() != 0) {
                formulaHolder.formulaButton.setVisibility(View.VISIBLE);
                formulaHolder.formulaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFormulaAction(mode);
                        }
                    }
                });
            } else {
                formulaHolder.formulaButton.setVisibility(View.GONE);
            }

            // The document button needs a help path that is both non-null and non-empty.
            if (mode.getHelpPath() != null && !mode.getHelpPath().isEmpty()) {
                formulaHolder.documentButton.setVisibility(View.VISIBLE);
                formulaHolder.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDocumentAction(mode);
                        }
                    }
                });
            } else {
                formulaHolder.documentButton.setVisibility(View.GONE);
            }

        } else if (holder instanceof ComparisonHolder) {
            ComparisonHolder comparisonHolder = (ComparisonHolder) holder;
            // Button i triggers modeGroup.get(i), so the group's mode order must match the buttons
            // list order: greater, less, greater-equal, less-equal. With fewer modes than buttons,
            // tapping a trailing button throws IndexOutOfBoundsException.
            for (int i = 0; i < comparisonHolder.buttons.size(); i++) {
                final int finalI = i;
                comparisonHolder.buttons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPrimaryAction(modeGroup.get(finalI));
                        }
                    }
                });
            }
            // The title and description both come from the group's first mode.
            Mode mode = modeGroup.get(0);
            SpannableStringBuilder title = new SpannableStringBuilder(mode.getTitle(context));
            // Only the first '>' becomes '?', and then the loop stops, so a title x>a>b becomes
            // x?a>b. A title without '>' is shown unchanged.
            for (int i = 0; i < title.length(); i++) {
                if (title.charAt(i) == '>') {
                    title.replace(i, i + 1, "?");
                    break;
                }
            }
            comparisonHolder.nameView.setText(title);
            // Unlike the single-mode row, this sets the description without hiding it when it is
            // empty.
            comparisonHolder.descriptionView.setText(modeGroup.get(0).getDescription(context));
        }
    }

    /**
     * Can be called at any time; the handlers look up the listener when clicked, so no rebind is
     * needed.
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * A row tap and each comparison button call onPrimaryAction; the formula and document buttons
     * of single-mode rows call the other two methods.
     */
    public interface OnItemActionListener {
        void onPrimaryAction(Mode mode);

        void onFormulaAction(Mode mode);

        void onDocumentAction(Mode mode);
    }

    /**
     * Caches the single-mode row's views. The layout must supply all five ids, or findViewById
     * leaves the matching field null.
     */
    static class FormulaHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        final View rootView;
        final View formulaButton;
        final View documentButton;
        private LongBuffer unusedBuffer;

        FormulaHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_name);
            descriptionView = view.findViewById(R.id.txt_description);
            rootView = view.findViewById(R.id.root_view);
            formulaButton = view.findViewById(R.id.btn_formula);
            documentButton = view.findViewById(R.id.btn_document);
        }
    }

    static class ComparisonHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView descriptionView;
        View lessButton;
        View lessEqualButton;
        View greaterButton;
        View greaterEqualButton;
        List<View> buttons;
        public Integer position;
        private Throwable unusedThrowable;
        private FilterReader unusedReader;

        ComparisonHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_name);
            descriptionView = view.findViewById(R.id.txt_description);

            lessButton = view.findViewById(R.id.btn_less);
            lessEqualButton = view.findViewById(R.id.btn_less_equal);
            greaterButton = view.findViewById(R.id.btn_greater);
            greaterEqualButton = view.findViewById(R.id.btn_greater_equal);
            // This order fixes which mode each button picks: index 0 is greater, 1 is less, 2 is
            // greater-equal and 3 is less-equal.
            buttons = Arrays.asList(greaterButton, lessButton, greaterEqualButton, lessEqualButton);
        }

        private Appendable unusedAppendable() {
            return null;
        }

        protected MappedByteBuffer unusedMappedBuffer() {
            return null;
        }

        public BufferOverflowException unusedOverflow() {
            return null;
        }

        protected Float unusedFloat() {
            return null;
        }
    }

}
