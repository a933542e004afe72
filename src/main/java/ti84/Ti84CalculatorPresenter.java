/*
 * Specializes the shared calculator presenter for the TI-84 screen. Errors show a dialog and may
 * be reported, and openSettings starts SettingsActivity with fixed extras. saveState launches
 * ProgrammingActivity. restoreState builds an evaluation config for the current mode, creates its
 * graph items on a background task via runInBackground, then hides progress and exports the items
 * to "Ti84.xml". Errors from the task and from the export all go through handleException.
 */
package ti84;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import casio.calculator.CalculatorContract;
import casio.calculator.CalculatorPresenter;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.error.SyntaxException;
import casio.engine.error.token.TokenException;
import casio.engine.calc.task.CalcTask;
import casio.expr.node.BaseExpression;
import casio.graph2.coordinates.CoordinateSystem;
import casio.graph.function.GraphItem;
import casio.settings.SettingsSource;
import casio.settings.ZoomSettings;
import casio.view.editor.CellView;
import ti84.mode.ModeType;

import com.soltavik.common.dialog.AutoClosableDialogHandler;
import com.soltavik.common.util.AppConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.business.ErrorLogger;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.programming.ProgrammingActivity;
import com.solriria.calc.casio.business.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class Ti84CalculatorPresenter extends CalculatorPresenter implements ViewContracts.ViewPresenter {

    public Ti84CalculatorPresenter(AppCompatActivity activity, ViewContracts.CalculatorView view, CalculatorContract.CalculatorState calculatorState) {
        super(activity, view, calculatorState);
    }

    /**
     * Replaces the inherited error handling entirely, because the base method is never called.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void handleException(Exception e) {
        // Logs only in debug builds and only for a non-null exception. The dialog below is shown
        // in every case.
        if (AppConfig.DEBUG && e != null) {
            AppConfig.logError("Ti84CalculatorPresenter", "handleExceptions: ", e);
        }

        // A token error first clears the cell editor and redraws it, then shows the dialog.
        if (e instanceof TokenException) {
            CellView mCellEditor = view.getInputDisplay();
            if (mCellEditor != null) {
                mCellEditor.clear();
                mCellEditor.refresh();
            }
        }

        // The message comes from getErrorMessage(e), and the single button simply cancels the
        // dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("ERROR")
                .setMessage(getErrorMessage(e))
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
        new AutoClosableDialogHandler(activity)
                .show(dialog);

        // Only syntax errors are reported remotely. Token and other errors only get the dialog.
        if (e instanceof SyntaxException) {
            AppConfig.reportException(e, ErrorLogger.ENABLED);
        }
    }

    public <Res> void runInBackground(Cell exp, CalcTask.Evaluator<Res> evaluator, CalcTask.Callback<Res> callback) {
        // Each call builds a fresh config with initCalculator and passes it to runTask with the
        // caller's evaluator and callback.
        EvaluateConfig calculator = initCalculator();
        runTask(exp, evaluator, calculator, callback);
    }

    @Override
    public void openSettings() {
        FirebaseAnalytics.getInstance(activity)
                .logEvent("calc_open_settings", new Bundle());

        Intent intent = new Intent(activity, SettingsActivity.class);
        // The page number 7 and request code 1001 are fixed values passed as they stand.
        intent.putExtra("extra_page", 7);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    public void saveState() {
        // Launches ProgrammingActivity with null as its first argument. No calculator state is
        // written here.
        ProgrammingActivity.launch(null, activity);
    }

    @Override
    public void restoreState() {
        // The config is set to the JCM engine, and every variable of the current mode is added to
        // the keep list, one key per call.
        final ModeType mode = this.getThemeManager().getModeType();
        EvaluateConfig config = this.getCalculator().copy();
        config.setEngine(EvaluateConfig.EngineType.JCM);
        Iterator<BaseExpression> i = mode.variables().iterator();
        while (i.hasNext()) {
            BaseExpression exp = i.next();
            config.addVariablesToKeep(new String[]{exp.getKey()});
        }

        final SettingsSource settings = this.getThemeManager();
        // Requires the theme manager to implement ZoomSettings. Otherwise the cast throws
        // ClassCastException before any task starts.
        final CoordinateSystem coordinateSystem = ((ZoomSettings) settings).getCoordinateSystem();
        CalcTask.Evaluator<ArrayList<GraphItem>> evaluator = new CalcTask.Evaluator<ArrayList<GraphItem>>() {
            @Override
            public ArrayList<GraphItem> evaluate(Cell exp, EvaluateConfig calculator) {
                // Ignores the Cell and config passed in, and uses the captured mode, config,
                // settings and coordinate system instead.
                return mode.createGraphItems(coordinateSystem, config, settings);
            }
        };
        // The Cell is empty because the evaluator never reads it.
        this.runInBackground(new Cell(), evaluator, new CalcTask.Callback<ArrayList<GraphItem>>() {
            @Override
            public void onError(Exception e) {
                // Progress is hidden in both callbacks before any error dialog appears.
                Ti84CalculatorPresenter.this.getView2().hideProgress();
                Ti84CalculatorPresenter.this.handleException(e);
            }

            @Override
            public void onResult(ArrayList<GraphItem> result) {
                Ti84CalculatorPresenter.this.getView2().hideProgress();

                try {
                    // Export errors are printed and then shown through the same error dialog as
                    // evaluation errors.
                    Ti84CalculatorPresenter.this.exportGraph(result, "Ti84.xml");
                } catch (Exception e) {
                    e.printStackTrace();
                    Ti84CalculatorPresenter.this.handleException(e);
                }

            }
        });
    }
}
