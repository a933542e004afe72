package casio.calculator.compute;

import android.view.View;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.menu.statistics.ComplexMenu;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;
import casio.engine.config.EvaluateConfig;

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
        EvaluateConfig settings = super.createSettings();
        settings.setComplexMode(true);
        return settings;
    }

    @Override
    public boolean onMenuClick(View view) {
        new ComplexMenu(presenter, true).show(this, view);
        return false;
    }
}
