package ti84.ui;

import casio.calculator.CalculatorContract;
import casio.calculator.keyboard.BaseCalculatorPresenter;
import casio.calculator.mode.Mode;
import casio.calculator.mode.ModeRegistry;
import ti84.ViewContracts;
import ti84.core.Ti84Calculator;

/**
 * The key handler of the TI-84 mode: expressions are typed and evaluated as in COMPUTE.
 */
public class Ti84Fragment extends BaseCalculatorPresenter<CalculatorContract.BaseView,
        CalculatorContract.BasePresenter> implements Ti84Calculator {
    @Override
    protected Mode getMode() {
        return ModeRegistry.TI84_MODE;
    }

    /**
     * GRAPH hands the functions of the graphing mode to the graph screen through the presenter.
     */
    @Override
    public Boolean graph() {
        if (!(presenter instanceof ViewContracts.ViewPresenter)) return super.graph();
        ((ViewContracts.ViewPresenter) presenter).restoreState();
        return true;
    }
}
