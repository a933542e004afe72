package casio.calculator.initializer;

import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.menu.CalcEvaluator;
import casio.calculator.menu.display.BaseNDisplayFragment;

import com.solriria.calc.casio.business.main.MainActivity;

/**
 * Installs the display of the BASE-N mode with the evaluator of number bases, as the other
 * initializers do for their modes.
 */
public class BaseNDisplayInitializer implements FragmentInitializer<MainActivity> {
    @Override
    public void install(MainActivity main) {
        BaseNDisplayFragment fragment = (BaseNDisplayFragment) main.findFragment(BaseNDisplayFragment.TAG2);
        if (fragment == null) {
            fragment = BaseNDisplayFragment.setupButtons();
        }
        main.setPresenter(new CalcEvaluator(main, fragment, main.getCalculatorState()));
        main.showFragment(fragment, BaseNDisplayFragment.TAG2);
    }
}
