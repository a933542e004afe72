/*
 * Mediates between the calculator activity, its main display view and the input state: it turns
 * input cells into background evaluation tasks, shows results or error text, and opens dialogs and
 * other activities. Each evaluation path goes through runTask, which holds only the latest task in
 * currentTask and cancels the previous one before starting the next. Most entry points rebuild the
 * evaluation config from the activity through initCalculator, which overwrites the calculator
 * field. The constructor and setView both register this presenter as the view's controller and as
 * the input state's mode listener, so a replacement view has to go through setView.
 */
package casio.calculator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import casio.base.FunctionsHelpDialog;
import casio.calculator.CalculatorContract.BasePresenter;
import casio.calculator.CalculatorContract.BaseView;
import casio.calculator.CalculatorContract.CalculatorState;
import casio.calculator.conversion.ConstantsFragment;
import casio.calculator.conversion.ConverterFragment;
import casio.calculator.dialogs.DecimalFormatDialog;
import casio.calculator.dialogs.MathJaxFragment;
import casio.calculator.evaluator.graph.GraphEvaluator;
import casio.calculator.keyboard.KeyboardHost;
import casio.calculator.keyboard.input.mapping.KeyMapper;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.ui.converter.error.CurrencyErrorMessages;
import casio.ui.converter.error.CurrencyException;
import casio.view.editor.CellView;
import casio.engine.eval.MathEvaluator;
import casio.engine.config.EvaluateConfig;
import casio.engine.eval.error.MathException;
import casio.engine.error.MemoryOverflowException;
import casio.engine.error.StackOverflowException;
import casio.engine.error.SyntaxException;
import casio.engine.error.TypedEvalException;
import casio.engine.error.token.DetailedException;
import casio.engine.error.token.ExtraPositionException;
import casio.engine.error.token.NumberException;
import casio.engine.error.token.TokenException;
import casio.engine.error.token.UnbalancedBracketException;
import casio.engine.error.token.VariableException;
import casio.e.a.result.ListHolder;
import casio.e.a.result.OutputResult;
import casio.engine.eval.result.ResultUtils;
import casio.engine.calc.task.AsyncCalcTask;
import casio.engine.calc.task.CalcTask;
import casio.tokens.NumberToken;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.calculator.validate.ExpressionFormatter;
import casio.graph2.GraphListFragment;
import casio.graph2.GraphSaver;
import casio.graph.function.GraphItem;
import casio.settings.PreferenceStore;
import casio.settings.SettingsSource;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.UiScale;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.latex.parser.LatexParser;
import com.solriria.calc.casio.business.ErrorReporter;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.conversion.UnitConverterActivity;
import com.solriria.calc.casio.business.document.DocumentActivity;
import com.solriria.calc.casio.business.graph.GraphActivity;
import com.solriria.calc.casio.business.main.SelectionListener;
import com.solriria.calc.casio.business.settings.SettingsActivity;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class CalculatorPresenter implements BasePresenter {
    private static final String TAG = "CalculatorPresenter";
    protected final AppCompatActivity activity;
    /**
     * current calculate Calculator
     */
    protected EvaluateConfig calculator;
    /**
     * Latest task started by runTask. It is cancelled before a new one starts and stays set after
     * the task ends.
     */
    private CalcTask currentTask;//evaluate task
    protected BaseView view;// main view
    private final CalculatorState inputView;//input area
    /**
     * Fetched once in the constructor. Both getPreferences and getThemeManager return this same
     * instance.
     */
    private final PreferenceStore themeManager;

    public CalculatorPresenter(AppCompatActivity activity, BaseView baseView,
                               CalculatorState inputView) {
        this.activity = activity;
        this.view = baseView;
        this.inputView = inputView;
        this.themeManager = PreferenceStore.getInstance(activity);

        // The config is built before the view and the input state get a reference to this
        // presenter.
        initCalculator();

        baseView.setController(this);
        inputView.setModeListener(this);
    }

    /**
     * Does nothing when no task has been started yet.
     */
    private void cancelCurrentTask() {
        if (currentTask != null) {
            currentTask.cancel();
        }
    }

    @Override
    public BaseView getView2() {
        return view;
    }

    @Override
    public String getString(int res, Object... args) {
        return activity.getString(res, args);
    }

    @Override
    public void onViewTouched(View view) {
        inputView.touch(view);
    }

    @Override
    public void showFragment(final DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getName());
    }


    @Override

    public void displayResult(Cell cells) {
        // Pushes the result to the display, then feeds the same cells to the input state so later
        // typing continues from them. The scroll is skipped when the input state has no keyboard
        // presenter.
        getView2().setExpression(cells);
        getView2().setCellCount(cells.size());

        getInputView().setDisplayMode(cells);//for input later

        if (getInputView().getPresenter() != null) {
            getInputView().getPresenter().scrollToEnd();
        }
    }

    /**
     * Shows progress, cancels any running task, then runs the evaluator on the cell through an
     * AsyncCalcTask with the given config and hands its result to the callback. The new task
     * replaces currentTask, so only it can be cancelled later.
     */
    protected <Res> void runTask(Cell cell, CalcTask.Evaluator<Res> task,
                                 EvaluateConfig calculator, CalcTask.Callback<Res> runnable) {
        // The cancel must happen before the reference is overwritten, or the older task could no
        // longer be reached.
        cancelCurrentTask();
        view.showProgress();

        currentTask = new AsyncCalcTask<>(this, calculator, task, runnable);
        currentTask.execute(cell);
    }

    @Override
    public <Res> void runTaskWithCalculator(Cell cells, CalcTask.Evaluator<Res> task, CalcTask.Callback<Res> runnable) {
        // Always uses a freshly built config, never one supplied by the caller.
        runTask(cells, task, initCalculator(), runnable);
    }

    /**
     * calculate cells by general evaluator
     */
    @Override
    public void evaluate(Cell cells, CalcTask.ResultCallback callback) {
        // Same as evaluateWith, but with a config rebuilt from the activity.
        evaluateWith(cells, callback, initCalculator());

    }

    @Override
    public void evaluateWith(Cell cells, CalcTask.ResultCallback callback, EvaluateConfig calculator) {
        // Wraps MathEvaluator in a HandlerEvaluator. evaluateObject only forwards to evaluate, so
        // both entry points yield the same OutputResult.
        runTask(cells, new CalcTask.HandlerEvaluator() {

            @Override
            public OutputResult evaluate(Cell in, EvaluateConfig config) {
                return MathEvaluator.create(in, config);
            }

            @Override
            public Object evaluateObject(Cell in, EvaluateConfig config) {
                return evaluate(in, config);
            }

        }, calculator, callback);
    }

    @Override
    public void setView(BaseView view) {
        // Rewires the new view and re-registers the mode listener, repeating the constructor's
        // setup.
        this.view = view;
        this.view.setController(this);
        inputView.setModeListener(this);
    }

    @Override
    public void applyDisplayMode(Mode mode) {
        // Forwards only when the hosting activity implements SelectionListener; otherwise the mode
        // change is dropped here.
        if (activity instanceof SelectionListener)
            ((SelectionListener) activity).onSelectionChanged(mode, true);
    }

    @Override
    public void showMathJax(ListHolder outputResult) {
        DialogFragment dialog = MathJaxFragment.newInstance(outputResult);
        dialog.show(activity.getSupportFragmentManager(), "MathJaxFragment");
    }

    @Override
    public void openConstant(CalcTask.ResultCallback callback) {
        ConstantsFragment fragment = ConstantsFragment.newInstance(callback);
        // Logs an analytics event before the dialog is shown.
        FirebaseAnalytics.getInstance(activity).logEvent("open_constant", new Bundle());
        showFragment(fragment);
    }


    @Override
    public void openActivity(final Class<? extends Activity> activity) {
        try {
            // Only the document and unit-converter activities log an analytics event. Any class is
            // started with request code 0, and a missing activity is only printed.
            if (activity.equals(DocumentActivity.class))
                FirebaseAnalytics.getInstance(this.activity).logEvent("open_document", new Bundle());
            else if (activity.equals(UnitConverterActivity.class))
                FirebaseAnalytics.getInstance(this.activity).logEvent("open_unit_converter", new Bundle());
            Intent intent = new Intent(this.activity, activity);
            this.activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void handleException(Exception e) {
        // Logs only in debug builds.
        if (AppConfig.DEBUG && e != null) {
            AppConfig.log(TAG, "handleExceptions: ", e);
        }
        // On a token error the input display, if the view has one, is cleared and redrawn before
        // the error text is shown.
        if (e instanceof TokenException) {
            CellView cellView = view.getInputDisplay();
            if (cellView != null) {
                cellView.clear();
                cellView.refresh();
            }
        }
        // The message replaces the expression as a one-token cell of plain text, so errors reach
        // the display through the same path as results.
        view.onExpression(new Cell(new Token[]{new StringToken(getErrorMessage(e))}));

        // Only syntax errors are sent to the error reporter.
        if (e instanceof SyntaxException) {
            AppConfig.report(e, ErrorReporter.INSTANCE);
        }
    }

    /**
     * parse input and set cells to input view and view
     */
    @Override
    public void parseInput(String input, String format) {
        try {
            Cell cell;
            // Format names are compared case-insensitively, so "latex" selects the LaTeX parser. A
            // null or any other name falls back to the plain parser.
            if (format != null) {
                if (format.equalsIgnoreCase("LaTeX")) {
                    cell = new LatexParser().parse(input);
                } else if (format.equalsIgnoreCase("JSON")) {
                    cell = ExpressionFormatter.parseJson(input);
                } else {
                    cell = ExpressionFormatter.parse(input);
                }
            } else cell = ExpressionFormatter.parse(input);
            // Updates the input state before the display, the same order used by displayResult.
            getInputView().setDisplayMode(cell);
            getView2().setExpression(cell);
        } catch (Exception e) {
            // A parse failure is printed and leaves both the input and the display unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void exportGraph(List<GraphItem> functions,
                            final String graphName) {
        Intent intent = new Intent(activity, GraphActivity.class);
        try {
            // The graph is written to a file first, and GraphActivity receives only that file's
            // absolute path.
            File saveFile = GraphListFragment.getGraphFile(activity, graphName);
            new GraphSaver().save(functions, saveFile);
            intent.putExtra("casio.graph.v2.ytivitcAhparG_oWpKNzvBAtjjvqq_BxNTjkjscYjTIk.KEY_DOCUMENT_FILE",
                    saveFile.getAbsolutePath());
            activity.startActivityForResult(intent, 0);
        } catch (Exception e) {
            // Any failure while saving or starting the activity is shown as a toast with the error
            // text.
            e.printStackTrace();
            Toast.makeText(activity, getErrorMessage(e), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMenu(String[] array, CalcTask.ResultCallback callback, View anchor) {
        FunctionsHelpDialog menu = FunctionsHelpDialog.newInstance(Arrays.asList(array), callback);
        UiScale.showPopup(getActivity(), menu, anchor);
    }

    @Override
    public boolean hasKeyMapping(int keyCode, KeyEvent event) {
        // True whenever KeyMapper has an entry, even when handleKeyPress would then click no keys.
        return KeyMapper.getInstance().find(keyCode, event) != null;
    }

    @Override
    public String[] getStringArray2(int id) {
        return activity.getResources().getStringArray(id);
    }

    @Override
    public CalculatorState getInputView() {
        return inputView;
    }

    /**
     * convert exception to content for show error
     */
    @Override
    public String getErrorMessage(Exception e) {
        // Branches are tried from top to bottom, so an exception that matches several types gets
        // the first matching text, and reordering them changes the message users see. A null
        // argument fails every instanceof test and reaches the e == null branch, which gives the
        // invalid-input text.
        if (e instanceof MathException) {
            return activity.getString(R.string.math_error) + ": " + e.getMessage();
        } else if (e instanceof NumberException) {
            return activity.getString(R.string.syntax_error);
        } else if (e instanceof ExtraPositionException) {
            return activity.getString(R.string.empty_place);
        } else if (e instanceof UnbalancedBracketException) {
            return activity.getString(R.string.non_balance_bracket);
        } else if (e instanceof DetailedException) {
            return activity.getString(R.string.input_empty);
        } else if (e instanceof VariableException) {
            return "Variable ERROR";
        } else if (e instanceof TokenException) {
            // A position of 3 selects the stat-data-empty text; any other position gives the
            // syntax-error text.
            if (((TokenException) e).getPosition() == 3) {
                return activity.getString(R.string.stat_data_empty);
            } else
                return activity.getString(R.string.syntax_error);
        } else if (e instanceof CurrencyException) {
            return CurrencyErrorMessages.getMessage(((CurrencyException) e), activity);
        } else if (e instanceof StackOverflowException) {
            return activity.getString(R.string.operation_is_not_supported);
        } else if (e instanceof MemoryOverflowException) {
            return "Overflow memory error.";
        } else if (e instanceof TypedEvalException) {
            // Only NON_SQUARE_MATRIX has its own wording. Every other type reuses the exception
            // message.
            switch (((TypedEvalException) e).getType()) {
                case NON_SQUARE_MATRIX:
                    return activity.getString(R.string.math_error) + ": Non square matrix";
                default:
                    return activity.getString(R.string.math_error) + ": " + e.getMessage();
            }
        } else if (e == null) {
            return activity.getString(R.string.invalid_input);
        } else {
            // No separator is added, so the exception message follows the unknown-error text
            // directly.
            return activity.getString(R.string.unknown_error) + e.getMessage();
        }
    }

    @Override
    public void showDecimalFormatDialog(Cell result) {
        //adjust decimal format
        NumberToken numberResult = new NumberToken(Double.valueOf(1231.1234567891124));
        if (result != null && ResultUtils.isSingle(result)) {
            // A single result is expected to hold a NumberToken at index 0; the cast throws
            // otherwise.
            numberResult = (NumberToken) result.get(0);
        }
        DecimalFormatDialog.newInstance(numberResult).show(activity.getSupportFragmentManager(), "DecimalFormatDialog");
    }

    @Override
    public void evaluateGraph(Cell cells, CalcTask.ResultCallback callback) {
        // Same pattern as evaluateWith, but with GraphEvaluator and always with a freshly built
        // config.
        runTaskWithCalculator(cells, new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell in, EvaluateConfig config) {
                return new GraphEvaluator().evaluate(in, config);
            }

            @Override
            public Object evaluateObject(Cell in, EvaluateConfig config) {
                return evaluate(in, config);
            }

        }, callback);
    }

    @Override
    public void showFormatDialog(final CalcTask.ResultCallback callback) {
        KeyboardHost keyboard = getInputView().getPresenter();
        Cell cells = null;
        if (keyboard != null) {
            cells = keyboard.getCurrentCell();
            // An empty current cell is passed on as null, the same as having no keyboard.
            if (cells.isEmpty())
                cells = null;
        }
        showFragment(ConverterFragment.newInstance(callback, cells));
    }

    @Override
    public boolean handleKeyPress(int keyCode, KeyEvent keyEvent) {
        CalculatorState view = getInputView();
        // Each mapped key id is clicked in order, so one physical key can produce a sequence of
        // button presses. Unmapped keys return false so the caller can handle them.
        int[] keys = KeyMapper.getInstance().find(keyCode, keyEvent);
        if (keys != null) {
            for (int key : keys) {
                view.performClickById(key);
            }
            return true;
        }
        return false;
    }

    @Override
    public EvaluateConfig getCalculator() {
        // Rebuilds the config on every call instead of returning the stored field.
        return initCalculator();
    }

    @Override
    public SettingsSource getPreferences() {
        return this.getThemeManager();
    }

    protected EvaluateConfig initCalculator() {
        calculator = EvaluateConfig.fromContext(activity);
        return calculator;
    }

    @Override
    public void openSettings() {
        Intent settingsIntent = new Intent(activity, SettingsActivity.class);
        FirebaseAnalytics.getInstance(activity).logEvent("calc_open_settings", new Bundle());
        // Request code 1001 sets the settings result apart from the code 0 used by openActivity
        // and exportGraph.
        activity.startActivityForResult(settingsIntent, 1001);
    }

    @Override
    public void reset() {
        // Rebuilds the config, then clears the view's input and resets the input state.
        this.calculator = EvaluateConfig.fromContext(activity);
        this.view.clearInput();
        this.inputView.reset();
    }

    @Override
    public void openUnitConverter() {
        KeyboardHost keyboard = getInputView().getPresenter();
        if (keyboard != null) {
            Cell cells = keyboard.getCurrentCell();
            // The static initialCells is set only for a non-empty cell. Otherwise any value it
            // already holds stays in place.
            if (!cells.isEmpty())
                UnitConverterActivity.initialCells = cells.normalize();
        }
        openActivity(UnitConverterActivity.class);
    }

    @Override
    public void openDocument() {
        openActivity(DocumentActivity.class);
    }

    @Override
    public boolean handleBackPressed() {
        // The input state gets the back press first. The view is asked only when the input state
        // did not consume it, and the result is true if either one did.
        boolean back = inputView.onBackPressed();
        back |= (!back) && view.onBackPressed();
        return back;
    }

    @Override
    public AppCompatActivity getActivity() {
        return activity;
    }

    public PreferenceStore getThemeManager() {
        return themeManager;
    }
}
