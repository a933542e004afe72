package casio.calculator.initializer;

import casio.calculator.CalculatorPresenter;
import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.keypad.fragment.ComplexDisplayFragment;

import com.solriria.calc.casio.business.main.MainActivity;

public class ComplexDisplayInitializer implements FragmentInitializer<MainActivity> {
    @Override
    public void install(MainActivity main) {
        // Reuses the fragment found under this tag. A new one is built only when the lookup
        // returns null.
        ComplexDisplayFragment fragment = (ComplexDisplayFragment)
                main.findFragment("ComplexDisplayFragment");
        if (fragment == null) {
            fragment = ComplexDisplayFragment.setupButtons();
        }

        // The presenter is set before showFragment, so it exists by the time the fragment is
        // shown.
        CalculatorPresenter presenter = new CalculatorPresenter(
                main, fragment, main.getCalculatorState());
        main.setPresenter(presenter);

        main.showFragment(fragment, "ComplexDisplayFragment");
    }

}
