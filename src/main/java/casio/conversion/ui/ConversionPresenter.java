/*
 * Adapts the general calculator presenter to unit conversion. It forces decimal output and runs
 * each evaluation task through ConversionCalculator with the units held by the keypad presenter.
 * It also forwards unit choices to that keypad presenter and launches ConversionActivity for the
 * all-units view. The units are read through the UnitSelection interface, which the keypad
 * presenter is expected to implement.
 */
package casio.conversion.ui;

import androidx.appcompat.app.AppCompatActivity;

import casio.calculator.CalculatorContract;
import casio.calculator.CalculatorPresenter;
import casio.calculator.keyboard.KeyboardHost;
import casio.unit.Category;
import casio.unit.ConversionUnit;
import casio.core.array.Cell;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.e.a.result.OutputResult;
import casio.engine.calc.task.CalcTask;

import com.solriria.calc.casio.business.conversion.ConversionActivity;

public class ConversionPresenter extends CalculatorPresenter implements CalculatorContract.BasePresenter
{
    public ConversionPresenter(AppCompatActivity activity, CalculatorContract.BaseView view, CalculatorContract.CalculatorState calculatorState)
    {
        super(activity, view, calculatorState);
    }
    @Override
    public EvaluateConfig getCalculator()
    {
        // The parent's config is set to NumberFormat.DECIMAL before it is returned, so configs
        // obtained here ask for decimal results.
        EvaluateConfig config = super.getCalculator();
        config.setCalculateType(NumberFormat.DECIMAL);
        return config;
    }
    protected Integer cancelCurrentTask() { return null; }

    void applyConversion(Cell expression, Category category, ConversionUnit unit)
    {
        ConversionActivity
            .launch(getActivity(), expression, category, unit);
    }

    @Override
    public void evaluateWith(Cell expression, CalcTask.ResultCallback callback, EvaluateConfig config)
    {
        KeyboardHost host = getInputView().getPresenter();
        // The cast has no instanceof test, unlike setSource and setTarget. A keypad presenter that
        // is not a UnitSelection throws ClassCastException here.
        UnitSelection unitSelection = (UnitSelection) host;
        // The units are captured once, when the task is created. A unit change made while the task
        // runs does not reach it.
        final ConversionUnit source = unitSelection.getSource();
        final ConversionUnit target = unitSelection.getTarget();

        runTask(expression, new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell expr, EvaluateConfig evaluateConfig) {
                return ConversionCalculator.calculate(expr, evaluateConfig, source, target);
            }

            @Override
            public Object evaluateObject(Cell expr, EvaluateConfig evaluateConfig)
            {
                return evaluate(expr, evaluateConfig);
            }
        }, config, callback);
    }
    public void setSource(ConversionUnit unit)
    {
        KeyboardHost host = getInputView().getPresenter();
        // A keypad presenter of another type causes the unit to be dropped without any error.
        if(host instanceof UnitSelection)
            ((UnitSelection) host).setSource(unit);
    }
    public void setTarget(ConversionUnit unit)
    {
        KeyboardHost host = getInputView().getPresenter();
        if(host instanceof UnitSelection)
            ((UnitSelection) host).setTarget(unit);
    }



    private StringBuffer buffer;

}
