/*
 * Runs the statistics screen on top of the shared matrix screen. The data table is the display
 * view and the stat commands are the presenter, and both are reached by casts. The chosen
 * regression type lives in one field; it is saved to and restored from the Bundle and copied into
 * every EvaluateConfig built by createSettings, so each calculation sees the current type.
 * updateStatMode puts the table in edit mode with a fresh matrix sized for that type and for the
 * frequency preference. The calculate methods run on the presenter and, on success, leave edit
 * mode and show the result.
 */
package casio.calculator.stat;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.display.DisplayMode;
import casio.calculator.matrix.MatrixBase;
import casio.calculator.picker.matrix.MatrixScreen;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.calculator.stats.StatContract;
import casio.calculator.stats.StatEvaluator;
import casio.calculator.expression.RegressionType;
import casio.calculator.stat.menu.StatMenuBuilder;
import casio.core.array.Cell;
import casio.e.e.g.statistics.StatCommands;
import casio.matrix.token.AbstractMatrixToken;
import casio.editor.token.StringToken;
import casio.editor.token.Token;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.ListResult;
import casio.e.a.result.OutputResult;
import casio.e.a.result.PairResult;
import casio.engine.calc.task.CalcTask;
import com.soltavik.common.license.LicenseManager;
import com.soltavik.common.license.UpgradeHandler;
import com.solriria.calc.casio.business.R;

public class StatCalculatorFragment extends MatrixScreen implements StatView {
    /**
     * Default type until a menu choice or a restored Bundle replaces it; its name() is both the
     * saved form and the placeholder text that onRefresh shows.
     */
    private RegressionType statMode = RegressionType.SINGLE_VAR;

    @Override
    public MatrixBase.MatrixView getMatrixView() {
        return getStatModel2();
    }

    @Override
    public void onPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        super.onPreferenceChanged(sharedPreferences, s);
        // The table is rebuilt only when the frequency preference changes while editing, since
        // that preference sets the column count; endsWith also matches keys that carry a prefix
        // before that key.
        if (getStatModel2().isEditMode() && s.endsWith(presenter.getString(R.string.key_pref_stat_frequency))) {
            updateStatMode(statMode);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        super.saveState(outState);
        // Stored by enum name so that restoreState can map it back with valueOf.
        outState.putString("stat_mode", statMode.name());
    }

    @Override
    public void setStatMode(RegressionType statMode) {
        this.statMode = statMode;
    }

    @Override
    protected CalcTask.HandlerEvaluator createEvaluator() {
        // While the table is being edited the normal expression evaluator is kept; otherwise input
        // goes to the shared StatEvaluator instance.
        if (getStatModel2().isEditMode()) {
            return super.createEvaluator();
        }
        return new CalcTask.HandlerEvaluator() {

            @Override
            public OutputResult evaluate(Cell input, EvaluateConfig context) {
                return StatEvaluator.getInstance().evaluate(input, context);
            }

            @Override
            public Object evaluateObject(Cell input, EvaluateConfig context) {
                // The object form reuses evaluate, so both paths give the same OutputResult.
                return evaluate(input, context);
            }
        };
    }

    @Override
    public void clearData() {
        // resetState runs before the row is deleted, as in the other data-changing actions here.
        resetState();
        getStatModel2().onDeleteRow();
    }

    @Override
    public void calculateSingleVar() {
        resetState();
        // On success the table leaves edit mode before the result is shown, so later keys act on
        // the result; on error the display is only refreshed and the presenter reports the
        // exception.
        getStatResultView2().onSingle(new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                getStatModel2().setEditMode(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                getDisplayView().hideProgress();
                getDisplayView().showResult(result);
                getDisplayView().refreshDisplay();
            }

            @Override
            public void onError(Exception e) {
                getDisplayView().refreshDisplay();
                getStatResultView2().handleException(e);
            }
        }, createSettings());
    }

    @Override
    public void calculatePairedVar() {
        resetState();
        // Same callback flow as calculateSingleVar, run through the presenter's paired-data
        // command.
        getStatResultView2().onPaired(new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                getStatModel2().setEditMode(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                getDisplayView().hideProgress();
                getDisplayView().showResult(result);
                getDisplayView().refreshDisplay();
            }

            @Override
            public void onError(Exception e) {
                getDisplayView().refreshDisplay();
                getStatResultView2().handleException(e);
            }
        }, createSettings());
    }

    @Override
    public void calculateRegression() {
        resetState();
        // Same flow again, run through the presenter's onTriple command.
        getStatResultView2().onTriple(new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                getStatModel2().setEditMode(false);
                setDisplayMode(DisplayMode.EVAL_RESULT);
                getDisplayView().hideProgress();
                getDisplayView().showResult(result);
                getDisplayView().refreshDisplay();
            }

            @Override
            public void onError(Exception e) {
                getDisplayView().refreshDisplay();
                getStatResultView2().handleException(e);
            }
        }, createSettings());
    }

    @Override
    protected Mode getMode() {
        return BuiltInMode.STAT;
    }

    @Override
    public boolean handleBackPress() {
        // Back is consumed only when editing with the matrix focused: it leaves edit mode and
        // keeps the data. In every other case the base screen handles it.
        if (getStatModel2().isEditMode()) {
            if (isMatrixFocused()) {
                resetState();
                getStatModel2().setEditMode(false);
                return true;
            }
        }
        return super.handleBackPress();
    }

    @Override
    public boolean handleDeletePress() {
        if (getStatModel2().isEditMode()) {
            // While editing with the matrix focused, delete clears the data through clearData
            // instead of falling through to the base handler.
            if (isMatrixFocused()) {
                clearData();
                return true;
            }
        }
        return super.handleDeletePress();
    }

    @Override
    public Boolean showRegressionGraph() {
        // Unlicensed users get the upgrade flow when the activity supports it; in both branches
        // true is returned.
        if (LicenseManager.isLicensed(presenter.getActivity())) {
            getStatResultView2().onQuad(new CalcTask.ResultCallback() {
                @Override
                public void onResult(OutputResult result) {
                    getDisplayView().refreshDisplay();
                    // The onQuad result is cast to ListResult, and its items are passed to
                    // exportGraph with the file name Regression.xml.
                    ListResult listResult = (ListResult) result;
                    presenter.exportGraph(listResult.getItems(), "Regression.xml");
                }

                @Override
                public void onError(Exception e) {
                    getDisplayView().refreshDisplay();
                    getStatResultView2().handleException(e);
                }
            }, createSettings());
        } else {
            androidx.appcompat.app.AppCompatActivity context = presenter.getActivity();
            if (context instanceof UpgradeHandler) {
                ((UpgradeHandler) context).upgrade();
            }
        }
        return true;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Runs after the base refresh, so the placeholder fills an empty display only outside edit
        // mode.
        if (!getStatModel2().isEditMode() && getCurrentCell().isEmpty()) {
            //nothing to put in matrix, show default instead.
            getStatModel2().showResult(new PairResult(new Cell(new Token[]{new StringToken(statMode.name())})));
        }
    }

    @Override
    public MatrixBase.MatrixController getMatrixController() {
        return getStatResultView2();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // A Bundle saved without the key keeps the current type; valueOf throws
        // IllegalArgumentException if the stored name matches no constant.
        if (!savedInstanceState.containsKey("stat_mode")) {
            return;
        }
        this.statMode = RegressionType.valueOf(savedInstanceState.getString("stat_mode"));
    }

    @Override
    public void updateStatMode(RegressionType mode) {
        setStatMode(mode);

        MatrixBase.MatrixView model = getStatModel2();
        model.setEditMode(true);

        // getStatMode now returns the mode that was just set.
        boolean sigleVarStat = getStatMode().isSingleVar();
        boolean showFrequency = getStatResultView2().getPreferences().isUseFrequencyColumnInStatMode();

        AbstractMatrixToken defaultMatrix;

        // the frequency column adds one column to the data matrix
        if (sigleVarStat) {
            // Single-variable data uses one value column, or two with frequency, and resize keeps
            // the row count.
            defaultMatrix = StatCommands.createSingleVarToken();
            int[] dimensions = defaultMatrix.getDimensions();
            int numCols = dimensions[1];
            if (showFrequency) {
                if (numCols != 2) {
                    defaultMatrix.getMatrix().resize(dimensions[0], 2);
                }
            } else {
                if (numCols != 1) {
                    defaultMatrix.getMatrix().resize(dimensions[0], 1);
                }
            }
        } else {
            defaultMatrix = StatCommands.createPairedVarToken();
            int[] dimensions = defaultMatrix.getDimensions();
            int numCols = dimensions[1];
            // Paired data uses two columns, or three with frequency. Example: with frequency on
            // and a default token of 2 columns, the matrix is resized to its row count by 3.
            if (showFrequency) {
                if (numCols != 3) {
                    defaultMatrix.getMatrix().resize(dimensions[0], 3);
                }
            } else {
                if (numCols != 2) {
                    defaultMatrix.getMatrix().resize(dimensions[0], 2);
                }
            }
        }
        // The new matrix is installed before the progress is hidden and the display switched, so
        // the table appears with the fresh layout.
        model.setMatrix(defaultMatrix);
        model.hideProgress();
        setDisplayMode(DisplayMode.EVAL_RESULT);
    }

    public CalculatorContract.BasePresenter getStatResultView() {
        return getStatResultView2();
    }

    @Override
    protected void onClearAll() {
        // Clear-all is ignored while editing so entered data is kept; clearData and deleteAll
        // remove table data instead.
        if (getStatModel2().isEditMode()) {
            return;
        }
        super.onClearAll();
    }

    @Override
    public EvaluateConfig createSettings() {
        EvaluateConfig context = super.createSettings();
        // Each evaluation built here carries the current type, so StatEvaluator and the
        // presenter's commands use the last mode chosen.
        context.setStatisticsType(statMode);
        return context;
    }

    public StatContract.CellListener getStatModel2() {
        // Takes the display view as the stat data table; the cast throws ClassCastException if the
        // view does not implement that contract.
        return (StatContract.CellListener) getDisplayView();
    }

    public StatContract.ResultListener getStatResultView2() {
        // Takes the presenter as the stat command handler, with the same cast rule as
        // getStatModel2.
        return (StatContract.ResultListener) getPresenter();
    }

    public CalculatorContract.BaseView getCalcModel() {
        return getStatModel2();
    }

    @Override
    public boolean onViewLongClick(View v) {
        handleLongClick();
        // Returns false after handling, so the long click is not reported as consumed.
        return false;
    }

    @Override
    public boolean onStatClick(View v) {
        // The boolean passed to StatMenuBuilder is the only difference between a short click and a
        // long click on the stat key.
        new StatMenuBuilder(this, getStatResultView2(), false).show(this, v);
        return false;
    }

    @Override
    public boolean onStatLongClick(View v) {
        new StatMenuBuilder(this, getStatResultView2(), true).show(this, v);
        return false;
    }

    @Override
    public RegressionType getStatMode() {
        return this.statMode;
    }

    @Override
    protected boolean handleDeleteTouch(View view) {
        if (view.getId() == R.id.btn_delete) {
            // While editing with the matrix focused, the delete touch returns false here and skips
            // the base touch handling.
            if (getStatModel2().isEditMode() && isMatrixFocused()) {
                return false;
            }
        }
        return super.handleDeleteTouch(view);
    }

    /**
     * Delete-all of the editor menu: the data table is emptied down to one row.
     */
    @Override
    public void deleteAll() {
        getStatModel2().onIdle();
    }

    @Override
    public void clearEntries() {
        resetState();
        // Unlike clearData, which deletes a row, this resets state and asks the table to reselect.
        getStatModel2().onReselect();
    }
}
