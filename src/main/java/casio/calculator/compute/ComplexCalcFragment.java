/*
 * Runs the calculator in complex mode: its settings switch complex arithmetic on, and its
 * evaluator looks at the input's last token to choose a plain, a rectangular or a polar result.
 * The inherited presenter calls the evaluator that createEvaluator returns. onMenuClick opens the
 * complex menu, whose conversion tokens end an input and steer that choice.
 */
package casio.calculator.compute;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.menu.statistics.ComplexMenu;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.core.array.Cell;
import casio.e.a.result.OutputResult;
import casio.editor.token.Token;
import casio.editor.token.TokenFactory;
import casio.engine.calc.task.CalcTask;
import casio.engine.config.EvaluateConfig;
import casio.engine.config.NumberFormat;
import casio.engine.eval.MathEvaluator;

import java.io.BufferedWriter;
import java.io.FilterInputStream;

/**
 * Calculator mode that computes with complex numbers.
 */
public class ComplexCalcFragment extends BaseCalculatorPresenter<CalculatorContract.BaseView, CalculatorContract.BasePresenter> {
    public ArrayStoreException storeError;
    protected FilterInputStream input;
    private UnsupportedOperationException unsupported;

    private BufferedWriter openWriter() {
        return null;
    }

    @Override
    public boolean onReset() {
        return super.handleReset();
    }

    protected NullPointerException nullError() {
        return null;
    }

    @Override
    protected Mode getMode() {
        return BuiltInMode.COMPLEX;
    }

    protected Exception lastError() {
        return null;
    }

    @Override
    public EvaluateConfig createSettings() {
        // Starts from the inherited settings and only switches complex mode on, so every other
        // option comes from the base presenter.
        EvaluateConfig settings = super.createSettings();
        settings.setComplexMode(true);
        return settings;
    }

    /**
     * "=" on an input that ends with the menu's ►r∠φ or ►a+bi shows the value before it in polar
     * or in rectangular form.
     */
    @Override
    protected CalcTask.HandlerEvaluator createEvaluator() {
        // The settings are built once, when the evaluator is made, and every call below evaluates
        // with them instead of the config it is passed.
        final EvaluateConfig settings = createSettings();
        return new CalcTask.HandlerEvaluator() {
            @Override
            public OutputResult evaluate(Cell input, EvaluateConfig config) {
                // An empty input has no last token, so it falls through to a plain evaluation of
                // the whole input.
                Token last = input.isEmpty() ? null : input.get(input.size() - 1);
                if (!(last instanceof TokenFactory.PolarToken) && !(last instanceof TokenFactory.ComplexRectToken)) {
                    return MathEvaluator.create(input, settings);
                }
                // The conversion token is not part of the value: an input such as 3+4i►r∠φ is
                // evaluated as 3+4i and only then turned to polar.
                Cell value = new Cell(input);
                value.remove(value.size() - 1);
                if (last instanceof TokenFactory.ComplexRectToken) {
                    // For ►a+bi no conversion follows, and the value without its token is
                    // evaluated with the same settings as any other input.
                    return MathEvaluator.create(value, settings);
                }
                // the polar form is worked out from the decimal value, as a numeric result gives it
                settings.setCalculateType(NumberFormat.DECIMAL);
                OutputResult result = MathEvaluator.create(value, settings);
                OutputResult polar = result.toPolar(settings);
                // toPolar may return null, and then the decimal result is shown as it is rather
                // than nothing.
                return polar != null ? polar : result;
            }

            @Override
            public Object evaluateObject(Cell input, EvaluateConfig config) {
                // Both entry points give the same OutputResult, so the object path needs no
                // handling of its own.
                return evaluate(input, config);
            }
        };
    }

    @Override
    public boolean onMenuClick(View view) {
        // The menu gets this mode's presenter and the flag true, and the method returns false once
        // it has been shown.
        new ComplexMenu(presenter, true).show(this, view);
        return false;
    }
}
