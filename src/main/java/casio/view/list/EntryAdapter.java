/*
 * Backs a RecyclerView with a list of ListItem entries of two kinds, chosen by each item's
 * viewType. Plain items become premium-feature rows with a numbered title, an optional summary, an
 * image fetched from Firebase Storage and cached under the app's files directory, and an action
 * button that passes the item's Intent to the registered listener. ResultItem entries become
 * expression rows: the expression and optional result strings are parsed into Cells, the input is
 * shown at once, and the output is evaluated symbolically on an AsyncTask and shown when it
 * finishes.
 */
package casio.view.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.AngleUnit;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.config.OutputFormat;
import casio.e.a.result.OutputResult;
import casio.calculator.validate.ExpressionFormatter;
import casio.util.ByteCodec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.DisplayOutputView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnIntentSelectedListener clickListener;
    /**
     * Passed as the storage bucket argument to FirebaseStorage.getInstance when premium images are
     * fetched.
     */
    public static final String TAG_LABEL = ByteCodec.decodeNcalc("");
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied; changes to the list need the usual notify calls before
     * RecyclerView shows them.
     */
    private ArrayList<ListItem> entries;

    /**
     * Row model whose viewType selects the holder in onCreateViewHolder; any value other than
     * TYPE_PLAIN or TYPE_RESULT makes creation throw.
     */
    public static class ListItem {
        static final int TYPE_PLAIN = 1;
        static final int TYPE_RESULT = 2;
        /**
         * Public and mutable; a TYPE_RESULT value on anything but a ResultItem makes
         * onBindViewHolder fail on its cast.
         */
        public int viewType = TYPE_PLAIN;
        private String summary;
        public final String title;
        public final Intent intent;
        public String imageName;

        /**
         * Chains through the (String, Intent) and three-argument constructors, leaving summary,
         * intent and image name all null.
         */
        public ListItem(String text) {
            this(text, null);
        }

        public ListItem(String text, String summary, Intent intent) {
            this(text, summary, intent, null);
        }

        public ListItem(String text, Intent intent) {
            this(text, null, intent);
        }

        public ListItem(String title, String summary, Intent intent, String imageName) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
            this.imageName = imageName;
        }

        public String getSummary() {
            return summary;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public Intent getIntent() {
            return intent;
        }

        public String getImageName() {
            return imageName;
        }

    }

    public static class ResultItem extends ListItem {

        public final String expression;
        public final String result;

        {
            // The instance initializer runs after the ListItem constructor returns, so the
            // TYPE_PLAIN default is overwritten before the ResultItem constructor body runs.
            this.viewType = TYPE_RESULT;
        }

        /**
         * Takes only a title, so summary, intent and image name stay null.
         */
        public ResultItem(String title, String expression, String result) {
            super(title);
            this.expression = expression;
            this.result = result;
        }
    }

    static class PremiumHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView summaryText;
        final ImageView imageView;
        final View actionButton;

        PremiumHolder(View view) {
            super(view);
            // Non-recyclable holders are not handed to other positions through the recycled pool,
            // so a download callback that later writes into imageView is not writing into a row
            // reused for another item.
            setIsRecyclable(false);
            titleText = view.findViewById(R.id.txt_title);
            summaryText = view.findViewById(R.id.txt_summary);
            actionButton = view.findViewById(R.id.btn_action);
            imageView = view.findViewById(R.id.image_view);
        }

        private void loadPremiumImage(final ListItem item) {
            // Cleared first so an item without an image, or one still downloading, shows nothing
            // instead of an earlier picture.
            imageView.setImageDrawable(null);
            if (item.getImageName() != null) {
                final String name = item.getImageName();
                StorageReference ref = FirebaseStorage.getInstance(EntryAdapter.TAG_LABEL)
                        .getReference().child("images").child("premium_features").child(name);

                // For a name icon.png the local copy is images/premium_features/icon.png under the
                // files directory, the same relative path as in storage.
                final File file = new File(imageView.getContext().getFilesDir(), "images/premium_features/" + name);
                if (file.exists()) {
                    try {
                        Picasso.get().load(file).into(imageView);
                        return;
                    } catch (Exception e) {
                        // A load that throws falls through to downloading the file again.
                        e.printStackTrace();
                    }
                }
                // Creates the parent directory so getFile can write the file.
                file.getParentFile().mkdirs();
                // onComplete fires on success and failure alike, so the image is loaded only if
                // the file exists.
                ref.getFile(file).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                    @Override
                    public void onComplete(Task<FileDownloadTask.TaskSnapshot> fileDownloadTaskSnapshotTask) {
                        if (file.exists()) {
                            try {
                                Picasso.get().load(file).into(imageView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Removes any partial file so the exists check does not treat it as cached
                        // next time.
                        file.delete();
                    }
                });
            }
        }

        @SuppressLint("")
        void bindPremium(int index, ListItem item) {
            // Numbering is one-based: index + 1 is added as ints before concatenation, so index 0
            // with title Graphs shows "1. Graphs".
            titleText.setText(index + 1 + ". " + item.title);
            if (item.getSummary() != null) {
                summaryText.setVisibility(View.VISIBLE);
                summaryText.setText(item.getSummary());
            } else {
                // A null summary shows as empty text; the view is visible in both branches.
                summaryText.setText("");
                summaryText.setVisibility(View.VISIBLE);
            }
            loadPremiumImage(item);
        }
    }

    static class ExpressionHolder extends RecyclerView.ViewHolder {
        final TextView resultText;
        final DisplayOutputView inputDisplay, outputDisplay;

        ExpressionHolder(View view) {
            super(view);
            // Kept out of the recycled pool, so a late CalcTask result is not written into a
            // display reused for another item.
            setIsRecyclable(false);
            resultText = view.findViewById(R.id.txt_title);
            inputDisplay = view.findViewById(R.id.display_input);
            outputDisplay = view.findViewById(R.id.display_output);

        }

        @SuppressLint("")
        void bindResult(int index, ResultItem item) {
            resultText.setText(index + 1 + ". " + item.title);
            Cell input = ExpressionFormatter.parse(item.expression);
            inputDisplay.setExpression(input);
            // With no result string the parsed input itself is evaluated, so the output shows the
            // input's computed value.
            Cell output = item.result != null && !item.result.isEmpty() ? ExpressionFormatter.parse(item.result) : input;
            // A new task starts on every bind; evaluation runs off the main thread and only the
            // finished output touches the view.
            new CalcTask(outputDisplay, output).execute();
        }
    }

    /**
     * Static so the task holds no reference to the adapter or holder; the view is held weakly so a
     * pending evaluation does not keep it alive.
     */
    private static class CalcTask extends AsyncTask<Void, Void, OutputResult> {
        private final WeakReference<DisplayOutputView> viewRef;
        private final Cell symbolicInput;

        CalcTask(DisplayOutputView outputView, Cell symbolicInput) {
            this.viewRef = new WeakReference<>(outputView);
            this.symbolicInput = symbolicInput;
        }

        @Override
        protected OutputResult doInBackground(Void... param) {
            // The same settings apply to every row: symbolic numbers, radians, and complex mode
            // with complex output.
            EvaluateConfig config = EvaluateConfig.newDefault();
            config.setCalculateType(NumberFormat.SYMBOLIC);
            config.setAngleUnit(AngleUnit.RADIAN);
            config.setComplexOutputType(OutputFormat.COMPLEX);
            config.setComplexMode(true);
            try {
                return Evaluator.evaluate(symbolicInput, config);
            } catch (Throwable e) {
                // Throwable is caught so evaluator errors, not only exceptions, end in a null
                // result, and the output display keeps what it already showed.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(OutputResult result) {
            super.onPostExecute(result);
            // Runs on the main thread; a null result or a collected view leaves the display
            // unchanged.
            if (result != null && viewRef.get() != null) {
                viewRef.get().setExpression(result.getOutput());
            }
        }
    }

    public EntryAdapter(Context context, ArrayList<ListItem> entries) {
        this.inflater = LayoutInflater.from(context);
        this.entries = entries;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof PremiumHolder) {
            // Captured final so the click handler uses the item bound at this moment.
            final ListItem item = entries.get(index);
            PremiumHolder hh = (PremiumHolder) holder;
            hh.bindPremium(index, item);
            if (item.getIntent() != null) {
                hh.actionButton.setVisibility(View.VISIBLE);
                // The listener field is read at click time, so a setClickListener call after
                // binding still takes effect and a null listener ignores the click.
                hh.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            Intent intent = item.getIntent();
                            clickListener.onIntentSelected(intent);
                        }
                    }
                });
            } else {
                // Items without an intent get no action button.
                hh.actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof ExpressionHolder) {
            ((ExpressionHolder) holder).bindResult(index, (ResultItem) entries.get(index));
        }
    }

    public void setClickListener(OnIntentSelectedListener listener) {
        this.clickListener = listener;
    }

    public interface OnIntentSelectedListener {
        public void onIntentSelected(Intent intent);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 1 inflates the premium-feature row and type 2 the expression row; any other value
        // throws, so a new type needs its own branch here.
        if (viewType == ListItem.TYPE_PLAIN) {
            View view = this.inflater.inflate(R.layout.item_premium_feature, parent, false);
            holder = new PremiumHolder(view);
        } else if (viewType == ListItem.TYPE_RESULT) {
            View view = this.inflater.inflate(R.layout.item_expression, parent, false);
            holder = new ExpressionHolder(view);
        } else {
            throw new RuntimeException("Type unexpected " + viewType);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own viewType, which onCreateViewHolder turns into a holder kind.
        return entries.get(position).viewType;
    }
}
