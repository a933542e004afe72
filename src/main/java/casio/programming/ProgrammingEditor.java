/*
 * Drives one input/result pair of code editors inside the programming console. bind looks up the
 * views, themes the buttons, wires run, delete and clear, and attaches help-function suggestions.
 * The run button sends the input text through the presenter's evaluateAsync and writes the
 * formatted result or the error message into the result editor. An editor built from saved text
 * keeps that text until bind is called. setPresenter must be called before running an evaluation.
 */
package casio.programming;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.soltavik.ide.editor.theme.style.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.programming.console.view.ListEditorView;
import com.solriria.calc.casio.business.view.calcbutton.CalcButton;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

import casio.calculator.validate.ExpressionFormatter;
import casio.algebra.rules.Evaluator;
import casio.programming.ProgrammingContract.ProgrammingPresenter;
import casio.help.CatalogEntry;
import casio.help.HelpFunctions;
import casio.ui.suggest.SuggestionAdapter;
import casio.settings.PreferenceStore;

import org.matheclipse.core.interfaces.IExpr;

@SuppressWarnings("WeakerAccess")
public class ProgrammingEditor implements SuggestionAdapter.OnSuggestionClickListener {
    private CodeEditor resultEditor;
    private CodeEditor inputEditor;
    private AsyncTask<Void, Void, IExpr> evaluationTask;
    private ProgrammingPresenter presenter;
    private SuggestionAdapter suggestionAdapter;
    private PreferenceStore settings;
    private MathContext mathContext;
    private View rootView;
    private String initialInput;
    private String initialResult;
    private ProgressBar progressBar;
    private ListEditorView console;
    public BigDecimal resultValue;
    private Evaluator evaluator;
    protected InstantiationException pendingError;

    /**
     * Binds at once; no initial text is set on this path, so the editors start with whatever the
     * layout holds.
     */
    public ProgrammingEditor(ListEditorView console, View root) {
        bind(console, root);
    }

    /**
     * Creates an unbound editor whose text is applied when bind runs later; ProgrammingSerializer
     * and loadFile build editors this way.
     */
    ProgrammingEditor(String text, String result) {
        this.initialInput = text;
        this.initialResult = result;
    }

    private Number getPrecisionValue() {
        return null;
    }

    public View getView3() {
        return rootView;
    }

    /**
     * An empty input is removed at once. Otherwise an OK/Cancel dialog asks first, and only OK
     * removes the editor from the console.
     */
    private void confirmDelete() {
        if (inputEditor == null || console == null) {
            return;
        }
        if (inputEditor.getText().length() == 0) {
            //if no input, no need show dialog confirm
            console.removeEditor(ProgrammingEditor.this);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(console.getContext());
        builder.setMessage(R.string.message_config_delete);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                console.removeEditor(ProgrammingEditor.this);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Forwarded to the presenter and ignored when none has been set.
     */
    @Override
    public void onSuggestionClick(CatalogEntry entry) {
        if (presenter != null) {
            presenter.onSuggestionClick(entry);
        }
    }

    public void setPresenter(ProgrammingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * inputEditor must be assigned before settings are read, because getEditorContext takes its
     * context from inputEditor.
     */
    public void bind(ListEditorView console_view, View root_view) {
        this.console = console_view;
        this.rootView = root_view;
        inputEditor = root_view.findViewById(R.id.edit_input);
        inputEditor.getDocument().setLanguage("mathematica");
        resultEditor = (CodeEditor) root_view.findViewById(R.id.edit_result);
        progressBar = root_view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        // PreferenceStore here feeds getEvaluator's choice of exact mode.
        settings = PreferenceStore.getInstance(getEditorContext());

        //change color of button
        EditorTheme theme = inputEditor.getEditorTheme();
        CalcButton btnExecute = (CalcButton) root_view.findViewById(R.id.btn_run);
        CalcButton btnDelete = (CalcButton) root_view.findViewById(R.id.btn_remove);
        btnExecute.setTextColor(theme.getTextColor());
        btnDelete.setTextColor(theme.getTextColor());

        //set background 2 editor
        CardView view = root_view.findViewById(R.id.card_view);
        view.setCardBackgroundColor(theme.getBackgroundColor());
        root_view.findViewById(R.id.divider).setBackgroundDrawable(new ColorDrawable(theme.getDividerStyle().getColor()));
        root_view.findViewById(R.id.divider2).setBackgroundDrawable(new ColorDrawable(theme.getDividerStyle().getColor()));

        //set listener for button
        btnExecute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runEvaluation();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        // Clearing also cancels a running evaluation. Because EvaluationTask.onPostExecute returns
        // on isCancelled, a late result cannot refill the emptied box.
        root_view.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputEditor.setText("");
                if (resultEditor != null) {
                    resultEditor.setText("");
                }
                if (evaluationTask != null) {
                    evaluationTask.cancel(true);
                }
            }
        });

        //load initial value
        if (initialInput != null) {
            // Text passed to the two-argument constructor is applied only now that the views
            // exist.
            inputEditor.setText(initialInput);
        }
        if (initialResult != null && resultEditor != null) {
            resultEditor.setText(initialResult);
        }

        Context context = inputEditor.getContext();
        //load suggestions
        ArrayList<CatalogEntry> functions = HelpFunctions.loadFunctions(context);
        suggestionAdapter = new SuggestionAdapter(context,
                android.R.layout.simple_list_item_1, functions);
        suggestionAdapter.setListener(this);
        // A clicked suggestion reaches onSuggestionClick above and then the presenter.
        inputEditor.setAdapter(suggestionAdapter);
        //suggestions are shown once two characters are typed
        inputEditor.setThreshold(2);
    }

    /**
     * Created once and reused. Exact mode comes from settings, or defaults to true when bind has
     * not run, and later changes to that setting do not reach an existing evaluator.
     */
    public Evaluator getEvaluator() {
        if (evaluator == null) {
            evaluator = Evaluator.create(settings != null ? settings.isExactMode() : true);
        }
        return evaluator;
    }

    /**
     * Does nothing until both editors are bound. A previous task is cancelled first, so only the
     * newest evaluation reports back. Then the result box is cleared and the progress bar is shown
     * until the listener fires.
     */
    private void runEvaluation() {
        if (resultEditor == null || inputEditor == null) {
            return;
        }
        if (evaluationTask != null) {
            evaluationTask.cancel(true);
        }
        if (resultEditor != null) {
            resultEditor.setText("");
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ProgrammingPresenterImpl.EvaluationListener evaluationListener = new ProgrammingPresenterImpl.EvaluationListener() {
            @Override
            public void onSuccess(final IExpr is, String expr) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (resultEditor != null) {
                    // ExpressionFormatter turns the evaluator's IExpr into the text shown.
                    resultEditor.setText(ExpressionFormatter.format(is));

                }
            }

            @Override
            public void onError(Throwable error, String expr) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // Either way the progress bar is hidden; an error puts its message in the result
                // box.
                if (error != null) {
                    if (resultEditor != null) {
                        resultEditor.setText(error.getMessage());
                    }
                }
            }
        };
        String input = inputEditor.getText().toString();
        // presenter must already be set, or this dereference throws.
        evaluationTask = presenter.evaluateAsync(getEvaluator(),
                evaluationListener, input);
        // The thread-pool executor lets evaluations from several editors run at the same time
        // instead of queuing on AsyncTask's default serial executor.
        evaluationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns null before bind has found inputEditor.
     */
    private Context getEditorContext() {
        if (inputEditor != null) {
            return inputEditor.getContext();
        }
        return null;
    }

    /**
     * Before bind this falls back to the constructor text, so unbound editors can still be saved;
     * getResultText works the same way.
     */
    String getInputText() {
        if (inputEditor == null) {
            return initialInput;
        }
        return inputEditor.getText().toString();
    }

    String getResultText() {
        if (resultEditor == null) {
            return initialResult;
        }
        return resultEditor.getText().toString();
    }

    CodeEditor getInputEditor() {
        return inputEditor;
    }

    public ProgrammingPresenter getPresenter() {
        return presenter;
    }

}
