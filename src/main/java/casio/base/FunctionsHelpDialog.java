/*
 * Lists calculator functions that have a help document in assets; a tap inserts a function and a
 * long press opens its help page. newInstance stores the name list and the callback. onViewCreated
 * sorts the list and builds FunctionsAdapter, which keeps only names with a matching
 * "help/functions/<name>.xml" asset, then routes the adapter's listener events back here. A tap
 * wraps the name in a bracket token inside a Cell, hands it to the callback as a PairResult and
 * dismisses. A long press calls showDocument, which switches the ViewFlipper to child 1 and
 * renders the asset XML into the scroll view; the back button returns to child 0.
 */
package casio.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import casio.base.fragment.WrapContentDialog;
import casio.core.array.Cell;
import casio.e.a.result.PairResult;
import casio.engine.calc.task.CalcTask;
import casio.engine.token.bracket.BracketTokens;
import casio.editor.token.Token;
import casio.help.render.HelpRenderer;

import com.soltavik.common.util.StreamReader;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Show list of functions
 */
public class FunctionsHelpDialog extends WrapContentDialog {

    /**
     * May be null, in which case a tap only closes the dialog.
     */
    private CalcTask.ResultCallback onFunctionPicked;

    private RecyclerView recyclerView;
    /**
     * The same list object the caller passed in, so the in-place sort in onViewCreated also
     * reorders the caller's list.
     */
    private List<String> functionNames;
    private ViewFlipper viewFlipper;
    private View backButton;
    private ViewGroup scrollView;

    public FunctionsHelpDialog() {

    }

    public static FunctionsHelpDialog newInstance(List<String> available, CalcTask.ResultCallback onFunctionPicked) {
        FunctionsHelpDialog dialog = new FunctionsHelpDialog();
        dialog.functionNames = available;
        dialog.onFunctionPicked = onFunctionPicked;
        return dialog;
    }

    /**
     * fileName is a full asset path built by the adapter, e.g. "help/functions/ArcTan.xml". A
     * missing asset only shows a long toast and leaves the list in view. Otherwise the flipper
     * switches before reading, so an exception while reading or rendering is only printed, and the
     * document page keeps whatever the scroll view held before.
     */
    private void showDocument(String fileName) {
        if (!assetExists(getContext(), fileName)) {
            UiScale.showToast(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
        } else {
            viewFlipper.setDisplayedChild(1);
            try {
                String xml = StreamReader.readAll(getContext().getAssets().open(fileName));
                LinearLayout content = new HelpRenderer(getContext()).render(xml);
                scrollView.removeAllViews();
                scrollView.addView(content, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The same scroll view is reused for every document, so its position is reset to
                // the top for each new one.
                scrollView.scrollTo(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Existence is tested by opening the stream and closing it at once. Only IOException, such as
     * a missing file, yields false.
     */
    private static boolean assetExists(Context context, String fileName) {
        try {
            context.getAssets().open(fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Null when the framework recreated the dialog through the no-arg constructor, or when
        // newInstance received null; the dialog then closes without building any views.
        if (functionNames == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Natural, case-sensitive String order, so uppercase sorts before lowercase: "Sin" comes
        // before "abs".
        Collections.sort(functionNames, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });

        //initialize the recycler view
        recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        final FunctionsAdapter adapter = new FunctionsAdapter(getContext(), functionNames);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new FunctionsAdapter.FunctionSelectListener() {
            @Override
            public void onFunctionSelected(String functionName) {
                if (onFunctionPicked != null) {
                    // The picked name becomes a one-token Cell built by BracketTokens.create and
                    // is sent through the callback before the dialog closes.
                    onFunctionPicked.onResult(new PairResult(new Cell(new Token[]{BracketTokens.create(functionName)})));
                }
                dismiss();
            }

            @Override
            public void onFunctionLongPressed(String fullName) {
                showDocument(fullName);
            }
        });

        TextView title = view.findViewById(R.id.txt_title);
        title.setText(R.string.title_dialog_functions);
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // showDocument and the back button use these fields. Long presses can only arrive after
        // the list is bound here, so the fields are set by the time they are needed.
        scrollView = view.findViewById(R.id.scroll_view);
        backButton = view.findViewById(R.id.btn_back);
        viewFlipper = view.findViewById(R.id.view_flipper);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.setDisplayedChild(0);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_functions;
    }


    /**
     * Holds the filtered names. Each row shows the name split into words; a tap reports the bare
     * name and a long press reports the asset path through the single listener.
     */
    public static class FunctionsAdapter extends RecyclerView.Adapter<FunctionsAdapter.FunctionViewHolder> {
        private static final String ASSET_PREFIX = "help/functions/";
        private final LayoutInflater inflater;
        private final Context context;
        private final List<String> functionNames;
        private FunctionSelectListener listener;

        FunctionsAdapter(Context context, List<String> available) {
            this.context = context;
            // Each name's asset is checked once, at construction. Names without an asset never
            // appear, and duplicates are kept.
            functionNames = filterAvailable(available);
            inflater = LayoutInflater.from(this.context);
        }

        private List<String> filterAvailable(List<String> names) {
            ArrayList<String> available = new ArrayList<>();
            for (String name : names) {
                // For example, "ArcTan" is checked as "help/functions/ArcTan.xml".
                String fileName = ASSET_PREFIX + name + ".xml";
                if (assetExists(context, fileName)) {
                    available.add(name);
                }
            }
            return available;
        }

        @Override
        public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return FunctionsAdapter.this.inflateHolder(parent, viewType);
        }

        public FunctionViewHolder inflateHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FunctionsAdapter.FunctionViewHolder holder, int position) {
            FunctionsAdapter.this.bindItem(holder, position);
        }

        public void setListener(FunctionSelectListener listener) {
            this.listener = listener;
        }

        public void bindItem(final FunctionViewHolder holder, int position) {
            final String name = functionNames.get(position);
            final String fileName = ASSET_PREFIX + name + ".xml";
            // format name
            // turn "ArcTan" to "Arc Tan"
            StringBuilder reFormatName = new StringBuilder();
            // A space goes before an uppercase letter that is followed by a lowercase one, except
            // at index 0. So "ArcTan" becomes "Arc Tan" and "xSquare" becomes "x Square", while
            // "LCM" stays as it is because no lowercase letter follows.
            for (int i = 0; i < name.length(); i++) {
                if (Character.isUpperCase(name.charAt(i))
                        && i + 1 < name.length() && Character.isLowerCase(name.charAt(i + 1)) && i != 0) {
                    reFormatName.append(" ");
                }
                reFormatName.append(name.charAt(i));
            }
            holder.nameView.setText(reFormatName);

            // The asset is opened again on every bind. Both branches set the enabled, clickable
            // and pressed state explicitly because a recycled holder carries the state of the row
            // it showed before.
            if (!assetExists(context, fileName)) {
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
                // Listeners sit on nameView, not itemView. A tap passes the bare name, and a long
                // press passes the full asset path that showDocument expects.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onFunctionSelected(name);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onFunctionLongPressed(fileName);
                        }
                        // Returning true consumes the long press, so no tap is delivered after it.
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return functionNames.size();
        }

        public interface FunctionSelectListener {
            void onFunctionSelected(String functionName);

            void onFunctionLongPressed(String fullName);
        }

        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;

            public FunctionViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.txt_name);
            }
        }
    }
}
