/*
 * Drives the equation solver screen for one fixed EquationMode, between the SolverView and the
 * SolverPresenter. While coefficients are edited, evaluate computes the selected cell's input and
 * writes the value back into it. Once isResultShown() is true, evaluate instead requests the
 * solver matching the mode's kind, degree or variable count, and applyResult hands the typed
 * result to the SolveResultHandler and switches to SOLVE_RESULT. In that display mode key clicks
 * go to the handler, which steps through roots and calls back into recalculate, reevaluate, graph,
 * setResult and getScreen.
 */
package casio.calculator.solve;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.display.DisplayMode;
import casio.calculator.mode.EquationMode;
import casio.calculator.mode.InequalityMode;
import casio.calculator.mode.Mode;
import casio.calculator.mode.PolynomialMode;
import casio.calculator.mode.SystemMode;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.ui.ResultCallback;
import casio.calculator.ui.SolverContract.SolverPresenter;
import casio.calculator.ui.SolverContract.SolverView;
import casio.calculator.solver.convert.ExpressionConverter;
import casio.calculator.solver.model.FourVariableRoot;
import casio.calculator.solver.model.QuadraticResult;
import casio.calculator.solver.model.SolutionList;
import casio.calculator.solver.model.ThreeVariableRoot;
import casio.calculator.solver.model.TwoVariableRoot;
import casio.calculator.solve.handler.SolveResultHandler;
import casio.core.array.Cell;
import casio.algebra.rules.Evaluator;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.config.OutputFormat;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.expr.node.BuiltinFunctions;
import casio.calculator.validate.ExpressionFormatter;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph2.coordinates.CoordinateSystem;
import casio.graph.plot.FunctionTagger;
import casio.graph.plot.PlotStyles;
import casio.settings.SettingsSource;
import casio.settings.ZoomSettings;

import java.util.ArrayList;

/**
 * R is the result type the handler accepts; evaluate casts resultHandler unchecked to the type the
 * chosen solver returns, so a degree-2 PolynomialMode needs a SolveResultHandler<QuadraticResult>,
 * a three-variable SystemMode a SolveResultHandler<ThreeVariableRoot>, and so on.
 */
public class SolvePresenter<R> extends BaseCalculatorPresenter {
    private final EquationMode mode;
    /**
     * May be null; the constructor, setModeListener and onKeyClick check for that before using it.
     */
    private SolveResultHandler<R> resultHandler;

    public SolvePresenter(EquationMode mode, SolveResultHandler<R> resultHandler) {
        this.mode = mode;
        this.resultHandler = resultHandler;
        // Links the handler back to this presenter, since showStep reaches the screen and
        // setResult through its controller field.
        if (resultHandler != null)
            resultHandler.setController(this);
    }

    /**
     * Reports a failed solve, then drops back to NORMAL so onKeyClick sends keys to the base
     * editor again instead of the handler.
     */
    private void showError(Exception e) {
        ((SolverPresenter) getPresenter()).handleException(e);
        setDisplayMode(DisplayMode.NORMAL);
        ((SolverView) display).hideProgress();
    }

    /**
     * Hands a solver result to the handler and switches to the result display.
     */
    private <T> void applyResult(T result, SolveResultHandler<T> handler) {
        ((SolverView) display).hideProgress();
        // The base setResult resets the step counter to 0, hides the matrix and calls showStep(0),
        // so the first value is on screen before the display mode changes.
        handler.clearResult();
        handler.setResult(result);
        // From here onKeyClick routes every key to resultHandler.onButtonClick.
        setDisplayMode(DisplayMode.SOLVE_RESULT);
    }

    @Override
    protected Mode getMode() {
        return mode;
    }

    /**
     * getDisplayView below returns this same cast, so base-class code and the handlers both see
     * the solver view.
     */
    public SolverView getScreen() {
        return (SolverView) super.getDisplayView();
    }

    @Override
    public CalculatorContract.BaseView getDisplayView() {
        return getScreen();
    }

    @Override
    public void setModeListener(CalculatorContract.BasePresenter presenter) {
        // The handler is linked again after the base listener setup, keeping it pointed at this
        // presenter.
        super.setModeListener(presenter);
        if (resultHandler != null)
            resultHandler.setController(this);
    }

    /**
     * This and the other edit actions below only call onInputChanged, the boolean ones then
     * returning false.
     */
    @Override
    public boolean onRedo() {
        onInputChanged();
        return false;
    }

    @Override
    public boolean onDelete() {
        onInputChanged();
        return false;
    }

    @Override
    public boolean onInsertAnswer() {
        onInputChanged();
        return false;
    }

    @Override
    public boolean onBackspace() {
        onInputChanged();
        return false;
    }

    @Override
    public boolean onInsertFraction() {
        onInputChanged();
        return false;
    }

    @Override
    public boolean onInsertPower() {
        onInputChanged();
        return false;
    }

    @Override
    public boolean onInsertRoot() {
        onInputChanged();
        return false;
    }

    @Override
    public void onUndo() {
        onInputChanged();
    }

    @Override
    public void onPaste() {
        onInputChanged();
    }

    @Override
    public void onClearInput() {
        onInputChanged();
    }

    @Override
    public boolean onKeyPressed(int id) {
        // Ignores the key id and always returns false.
        return false;
    }

    @Override
    public boolean onKeyClick(View view) {
        // In SOLVE_RESULT with a handler the click is consumed and true returned; with no handler
        // it is dropped with false rather than passed to the base class.
        switch (displayMode) {
            case SOLVE_RESULT:
                if (resultHandler != null) {
                    resultHandler.onButtonClick(view);
                    return true;
                } else {
                    return false;
                }
            default:
                return super.onKeyClick(view);

        }
    }

    @Override
    public boolean onClearClick() {
        // When a result is shown or the input is empty, the output type is refreshed and the
        // cursor re-enabled before the base clear; either way the presenter returns to NORMAL and
        // reports false.
        if (isResultShown() || input.isEmpty()) {
            ((SolverView) display).updateOutputType();
            ((SolverView) display).setCursorEnable2(true);
        }
        super.onClearClick();
        setDisplayMode(DisplayMode.NORMAL);
        return false;
    }

    /**
     * Solves again, as "=" does while a coefficient's value is shown.
     */
    public void recalculate() {
        // SolveResultHandler.applyNextStep calls this right after flipping the decimal preference.
        setDisplayMode(DisplayMode.EVAL_RESULT);
        evaluate();
    }

    /**
     * Evaluates the selected coefficient's input again, as "=" does while it is edited.
     */
    public void reevaluate() {
        // SolveResultHandler.evaluate calls this when stepping past the last value, and sets
        // EVAL_RESULT itself once this returns.
        setDisplayMode(DisplayMode.NORMAL);
        evaluate();
    }

    @Override
    public boolean evaluate(final CalcTask.ResultCallback... changeStateListeners) {
        // Solve path: the request is picked by the mode's runtime class, and each callback routes
        // success to applyResult and failure to showError.
        if (isResultShown()) {
            if (mode instanceof PolynomialMode) {
                // Degree 2 asks fetchMatrixResult for a QuadraticResult; any other degree, such as
                // 3 or 4, gets a SolutionList from fetchVectorResult.
                if (mode.getDegree() == 2) {
                    ((SolverPresenter) presenter).fetchMatrixResult(new ResultCallback<QuadraticResult>() {

                        @Override
                        public void onSuccess(QuadraticResult result) {
                            applyResult(result, (SolveResultHandler<QuadraticResult>) resultHandler);
                        }

                        @Override
                        public void onError(Exception e) {
                            showError(e);
                        }
                    });
                } else {
                    ((SolverPresenter) presenter).fetchVectorResult(new ResultCallback<SolutionList>() {

                        @Override
                        public void onSuccess(SolutionList result) {
                            applyResult(result, (SolveResultHandler<SolutionList>) resultHandler);
                        }

                        @Override
                        public void onError(Exception e) {
                            showError(e);
                        }
                    });
                }
            } else if (mode instanceof SystemMode) {
                // Variable counts 2, 3 and 4 map to TwoVariableRoot, ThreeVariableRoot and
                // FourVariableRoot; any other count sends no request.
                switch (((SystemMode) mode).getVariableCount()) {
                    case 2:
                        ((SolverPresenter) presenter).fetchFractionResult(new ResultCallback<TwoVariableRoot>() {
                            @Override
                            public void onSuccess(TwoVariableRoot result) {
                                applyResult(result, (SolveResultHandler<TwoVariableRoot>) resultHandler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        });
                        break;
                    case 3:
                        ((SolverPresenter) presenter).fetchComplexResult(new ResultCallback<ThreeVariableRoot>() {
                            @Override
                            public void onSuccess(ThreeVariableRoot result) {
                                applyResult(result, (SolveResultHandler<ThreeVariableRoot>) resultHandler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        });
                        break;
                    case 4:
                        ((SolverPresenter) presenter).fetchCheckResult(new ResultCallback<FourVariableRoot>() {
                            @Override
                            public void onSuccess(FourVariableRoot result) {
                                applyResult(result, (SolveResultHandler<FourVariableRoot>) resultHandler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        });
                        break;
                }
            } else if (mode instanceof InequalityMode) {
                ((SolverPresenter) presenter).solve((InequalityMode) mode, new CalcTask.ResultCallback() {
                    @Override
                    public void onResult(OutputResult result) {
                        // An InequalityMode result is a plain OutputResult, so the handler must be
                        // a SolveResultHandler<OutputResult>.
                        applyResult(result, (SolveResultHandler<OutputResult>) resultHandler);
                    }

                    @Override
                    public void onError(Exception e) {
                        showError(e);
                    }
                });
            }
            // Returns true for every shown-result case, including a mode that matches no branch
            // and so sends nothing.
            return true;
        }

        // Evaluation path for the selected coefficient cell when no result is shown.
        CalcTask.ResultCallback callback = new CalcTask.ResultCallback() {
            @Override
            public void onResult(OutputResult result) {
                // The output is stored through BuiltinFunctions.setAnswer before the cell shows
                // it.
                BuiltinFunctions.setAnswer(result.getOutput());

                ((SolverView) display).hideProgress();
                ((SolverView) display).updateCell(input, result);
                // Moving down lets the next coefficient be typed right after '='; on the last cell
                // the selection stays where it is.
                if (!((SolverView) display).isLastCellSelected())
                    ((SolverView) display).moveDown();
                setDisplayMode(DisplayMode.EVAL_RESULT);
                ((SolverView) display).setCursorEnable2(false);
            }

            // Unlike showError, this leaves the display mode unchanged.
            @Override
            public void onError(Exception e) {
                ((SolverPresenter) getPresenter()).handleException(e);
                ((SolverView) display).hideProgress();
            }
        };

        // The coefficient is always evaluated as decimal with complex output and complex mode on,
        // whatever the user's number settings; the three setters act on the object copy() returns.
        EvaluateConfig config = ((SolverPresenter) presenter).getCalculator().copy();
        config.setCalculateType(NumberFormat.DECIMAL);
        config.setComplexOutputType(OutputFormat.COMPLEX);
        config.setComplexMode(true);
        ((SolverPresenter) presenter).evaluateWith(input, callback, config);

        return true;
    }

    /**
     * Plots the first row of a polynomial equation as a function of x.
     */
    @Override
    public Boolean graph() {
        if (mode instanceof PolynomialMode) {
            try {
                // Only row 0 of the coefficient grid is plotted; any further rows are ignored.
                Cell[] equation = getScreen().setupButtons().getRow(0);
                EvaluateConfig config = createSettings();
                ExpressionConverter converter = new ExpressionConverter();
                // Turns the row's cells into an expression string in the variable x.
                String standardExpression = converter.convert(equation, config, "x");
                // The string is preprocessed, parsed and formatted back to text, which is the form
                // CartesianFunction receives.
                String postExpr = Evaluator.getInstance().preprocess(standardExpression);
                postExpr = ExpressionFormatter.format(Evaluator.getInstance().parse(postExpr));
                ArrayList<GraphItem> functions = new ArrayList<>();
                SettingsSource settings = ((SolverPresenter) presenter).getPreferences();
                CoordinateSystem coordinateSystem;
                // Uses the ZoomSettings coordinate system when the preferences provide one,
                // otherwise a new PlotStyles.
                if (settings instanceof ZoomSettings) {
                    coordinateSystem = ((ZoomSettings) settings).getCoordinateSystem();
                } else {
                    coordinateSystem = new PlotStyles();
                }
                // The tag is created while the function list is still empty, before this function
                // is added to it.
                CartesianFunction function = new CartesianFunction(postExpr, FunctionTagger.createTag(coordinateSystem, functions));
                functions.add(function);
                ((SolverPresenter) presenter).exportGraph(functions, "Solve.xml");
            } catch (Exception e) {
                ((SolverPresenter) getPresenter()).handleException(e);
            }
            // Still true after an exception, since handleException has already reported it; only
            // non-polynomial modes return false.
            return true;
        }
        return false;
    }

    /**
     * An arrow key moves the result selection only when updateAngleMode() returns true and a
     * result is shown; updateAngleMode runs on every press and isResultShown is checked only after
     * it returns true, otherwise the base handler takes the key.
     */
    @Override
    public boolean onUpClick() {
        if (getScreen().updateAngleMode() && isResultShown()) {
            ((SolverView) display).moveUp();
            return true;
        } else return super.onUpClick();
    }

    /**
     * Same rule as onUpClick, here and in the next two methods for down, left and right.
     */
    @Override
    public boolean onDownClick() {
        if (getScreen().updateAngleMode() && isResultShown()) {
            ((SolverView) display).moveDown();
            return true;
        } else return super.onDownClick();
    }

    @Override
    public boolean onLeftClick() {
        if (getScreen().updateAngleMode() && isResultShown()) {
            ((SolverView) display).moveLeft();
            return true;
        } else return super.onLeftClick();
    }

    @Override
    public boolean onRightClick() {
        if (getScreen().updateAngleMode() && isResultShown()) {
            ((SolverView) display).moveRight();
            return true;
        } else return super.onRightClick();
    }

}
