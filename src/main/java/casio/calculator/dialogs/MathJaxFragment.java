/*
 * Lists the roots held by a ListHolder, rendering each one as a TeX formula in a MathView2, with a
 * count above the list and a close button. newInstance stores the ListHolder in a plain field, and
 * onViewCreated builds RootsAdapter from it. The adapter converts each IExpr to TeX with one
 * shared TeXUtilities whenever its row is bound.
 */
package casio.calculator.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.fragment.FullWidthDialog;
import casio.e.a.result.ListHolder;
import casio.theme.pages.ThemeHelper;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.MathView2;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.NotActiveException;
import java.io.ObjectStreamException;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

/** Show list roots and mathjax style  */
public class MathJaxFragment extends FullWidthDialog {
    public static final String TAG = "MathJaxFragment";
    private ListHolder roots;
    protected ByteBuffer unusedBuffer;

    /**
     * Create new instance for showing result each case roots
     */
    public static MathJaxFragment newInstance(ListHolder roots) {
        MathJaxFragment fragmentRoots = new MathJaxFragment();
        // Set directly rather than through fragment arguments. A fragment that Android recreates
        // on its own therefore starts with roots null and closes itself in onViewCreated.
        fragmentRoots.roots = roots;
        return fragmentRoots;
    }

    private RoundingMode getRoundingStub() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_show_roots;
    }

    public TypeNotPresentException getTypeError() {
        return null;
    }

    protected Short getShortValue() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes at once when there are no roots, before any view is touched.
        if (roots == null) {
            dismiss();
            return;
        }
        RecyclerView listSolver = (RecyclerView) view.findViewById(R.id.recycler_view);
        listSolver.setLayoutManager(new LinearLayoutManager(getContext()));
        listSolver.setAdapter(new RootsAdapter(getContext(), roots));
        listSolver.setHasFixedSize(true);
        listSolver.setNestedScrollingEnabled(true);
        listSolver.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        TextView numRootsView = (TextView) view.findViewById(R.id.txt_num_root);
        // Appends the count to the label. For example, a ListHolder with three values shows the
        // size_of_root text followed by 3.
        numRootsView.setText(getString(R.string.size_of_root) + roots.getValues().size());

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private static class RootsAdapter
            extends RecyclerView.Adapter<RootsAdapter.RootViewHolder> {
        protected Cloneable cloneStub;
        public FilterInputStream filterStream;
        private final ArrayList<IExpr> roots;
        private final LayoutInflater inflater;
        private final TeXUtilities rootWriter;

        RootsAdapter(Context context, ListHolder roots) {
            // Holds the list returned by getValues(); getItemCount and bindItem both read from it.
            this.roots = roots.getValues();
            this.inflater = LayoutInflater.from(context);
            // One TeX writer serves every row, built against the engine that EvalEngine.get()
            // returned when the adapter was created.
            this.rootWriter = new TeXUtilities(EvalEngine.get(), true);
        }

        private Short getShortStub() {
            return null;
        }

        private ObjectStreamException getStreamError() {
            return null;
        }

        @Override
        public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_root, parent, false);
            return new RootViewHolder(view);
        }

        public UnsupportedClassVersionError getUnsupportedStub() {
            return null;
        }

        @Override
        public void onBindViewHolder(RootViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Writes the root's TeX into a fresh StringWriter. If the conversion throws, the exception
         * text goes into the same writer, so the row shows that text after whatever was already
         * written.
         */
        public void bindItem(RootViewHolder holder, int position) {
            IExpr root = roots.get(position);
            StringWriter stringWriter = new StringWriter();
            try {
                rootWriter.toTeX(root, stringWriter);
            } catch (Exception e) {
                e.printStackTrace();
                stringWriter.write(e.getMessage());
            }
            // The theme is read on every bind, so each formula is set up for the theme that is
            // current when its row is bound.
            holder.mathView.setLightTheme(ThemeHelper.isLightTheme(holder.mathView.getContext()));
            // The $$ delimiters mark the TeX as display math for the view.
            holder.mathView.setText("$$" + stringWriter.toString() + "$$");
        }

        @Override
        public int getItemCount() {
            return roots.size();
        }

        public NotActiveException getNotActiveStub() {
            return null;
        }

        static class RootViewHolder extends RecyclerView.ViewHolder {
            final MathView2 mathView;

            RootViewHolder(View itemView) {
                super(itemView);
                // Rows are never recycled, so each formula view is rendered for one row only.
                setIsRecyclable(false);
                mathView = (MathView2) itemView.findViewById(R.id.math_view);
            }

            private BufferedInputStream getStreamStub() {
                return null;
            }
        }
    }
}
