/*
 * Drives the unit converter's keypad. It keeps the chosen source and target units and evaluates
 * input through ConversionCalculator with those units. Pressing "=" on a shown result hands the
 * input to the presenter to launch ConversionActivity. Each result is saved to history with a
 * "source to target" label. Changing either unit re-evaluates if a result is on screen, and
 * otherwise calls resetResult.
 */
package casio.conversion.ui;

import androidx.appcompat.app.AppCompatActivity;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import casio.converter.history.UnitConverterHistoryEntry;
import casio.unit.ConversionUnit;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;
import casio.expr.node.ConstantFactory;
import casio.history.store.HistoryEntry;
import casio.history.store.HistoryStore;
import casio.view.editor.CellView;

import com.solriria.calc.casio.business.R;

import java.io.File;
import java.io.FilterInputStream;
import java.io.NotActiveException;

public class ConversionController extends BaseCalculatorPresenter<UnitConverterDisplayFragment, ConversionPresenter> implements UnitSelection
{
    /**
     * Both stay null until chosen. While either is null, ConversionCalculator.calculate throws
     * TokenException and saveHistory stores nothing.
     */
    private ConversionUnit sourceUnit;
    private ConversionUnit targetUnit;
    private File file;

    protected InterruptedException interruptError;

    @Override
    public void setSource(ConversionUnit unit)
    {
        this.sourceUnit = unit;

        // With a result on screen, the new source unit takes effect at once through a new
        // evaluation with no extra callbacks; otherwise the old result is reset.
        if(isResultShown())
        {
            evaluate(new CalcTask.ResultCallback[0]);
        }
        else
        {
            resetResult();
        }
    }
    protected FilterInputStream createFilterInput() { return null; }
    public TypeNotPresentException getTypeError() { return null; }
    public StrictMath getStrictMath() { return null; }


    @Override
    public void setTarget(ConversionUnit unit)
    {
        this.targetUnit = unit;

        // Same handling as setSource, for the target unit.
        if(isResultShown())
        {
            evaluate(new CalcTask.ResultCallback[0]);
        }
        else
        {
            resetResult();
        }
    }

    @Override
    public ConversionUnit getSource()
    {
        return sourceUnit;
    }

    @Override
    public ConversionUnit getTarget()
    {
        return targetUnit;
    }

    private NotActiveException getNotActiveError() { return null; }

    /**
     * The converter opens with a value (the calculator's input, a favorite's or a history entry's)
     * that its display shows from its arguments; the input goes on from that value.
     */
    @Override
    public void setModeListener(CalculatorContract.BasePresenter presenter)
    {
        // Takes the expression from the other mode's input display. A null presenter, or a display
        // with no expression, leaves the input alone.
        CellView shown = presenter == null ? null : presenter.getView2().getInputDisplay();
        // Only an empty input is replaced, so anything already typed in the converter is kept.
        if (input.isEmpty() && shown != null && shown.getExpression() != null)
        {
            input = new Cell(shown.getExpression());
        }
        super.setModeListener(presenter);
    }

    @Override
    protected Mode getMode()
    {
        return ModeRegistry.UNIT_CONVERTER_MODE;
    }

    /**
     * "=" converts the input; pressed again on the shown result, it opens the value in every unit.
     */
    @Override
    public Boolean onClickEquals(CalcTask.ResultCallback... callbacks)
    {
        // submit is tried only on a shown result. If it declines because no source unit is set or
        // the input is empty, the normal equals handling runs instead.
        if (isResultShown() && submit())
        {
            return true;
        }
        return super.onClickEquals(callbacks);
    }

    /**
     * Returns false and does nothing without a source unit or with an empty cell. Otherwise it
     * passes the input, the source unit's category and the unit to
     * ConversionPresenter.applyConversion, which launches ConversionActivity.
     */
    public boolean submit()
    {
        Cell expression = getCurrentCell();
        ConversionPresenter presenter = getPresenter();

        if (sourceUnit == null || expression.isEmpty()) {
            return false;
        }

        presenter.applyConversion(expression, sourceUnit.getCategory(), sourceUnit);
        return true;
    }

    @Override
    protected CalcTask.HandlerEvaluator createEvaluator()
    {
        // The anonymous evaluator reads sourceUnit and targetUnit when it runs, not when it is
        // created, so it uses the units current at evaluation time.
        return new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell expr, EvaluateConfig evaluateConfig)
            {
                return ConversionCalculator.calculate(expr, evaluateConfig, sourceUnit, targetUnit);
            }

            @Override
            public Object evaluateObject(Cell expr, EvaluateConfig evaluateConfig)
            {
                // evaluateObject delegates to evaluate, so both return the same OutputResult.
                return evaluate(expr, evaluateConfig);
            }
        };
    }

    @Override
    protected void saveHistory(OutputResult result)
    {
        // Both units are needed for the label and for the three unit codes stored in the entry.
        if(sourceUnit == null || targetUnit == null)
        {
            return;
        }

        HistoryStore<HistoryEntry> store = getHistory();
        if(store != null)
        {
            // A copy of the input, so the label stays out of the input being edited.
            Cell expression = new Cell(getCurrentCell());

            AppCompatActivity activity = getPresenter().getActivity();
            // The label joins the localized source symbol, the history_to string and the target
            // symbol. It is appended as a single constant token after the copied input.
            expression.add(ConstantFactory.createConstant(
               sourceUnit.getLocalizedSymbol(activity)
               + activity.getString(R.string.history_to, new Object[0])
               + targetUnit.getLocalizedSymbol(activity)
            ));

            UnitConverterHistoryEntry historyEntry = new UnitConverterHistoryEntry(
                    expression,
                    result.getOutput()
            );
            historyEntry.setCategoryCode(sourceUnit.getCategory().getCode());
            historyEntry.setSourceUnitCode(sourceUnit.getCode());
            historyEntry.setTargetUnitCode(targetUnit.getCode());
            // The source value is a second copy without the label, while setInput receives the
            // labelled copy.
            historyEntry.setSourceValue(new Cell(getCurrentCell()));
            historyEntry.setInput(expression);

            // A storage failure goes to the presenter instead of propagating out of saveHistory.
            try
            {
                store.add(historyEntry);
            }
            catch (Exception ex)
            {
                ConversionPresenter presenter = getPresenter();
                presenter.handleException(ex);
            }
        }
    }
}
