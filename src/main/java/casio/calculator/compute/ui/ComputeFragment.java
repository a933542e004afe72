package casio.calculator.compute.ui;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.mode.BuiltInMode;
import casio.calculator.mode.Mode;

/**
 * The key handler of the COMPUTE mode: plain calculations, typed and evaluated as the base does.
 */
public class ComputeFragment extends BaseCalculatorPresenter<CalculatorContract.BaseView,
        CalculatorContract.BasePresenter> {
    @Override
    protected Mode getMode() {
        return BuiltInMode.COMPUTE;
    }
}
