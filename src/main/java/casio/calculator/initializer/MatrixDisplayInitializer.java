package casio.calculator.initializer;

import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.matrix.MatrixDisplayFragment;
import casio.calculator.matrix.MatrixScreen;

import com.solriria.calc.casio.business.main.MainActivity;

/**
 * Installs the display of the MATRIX mode with its presenter, as the other initializers do for
 * their modes.
 */
public class MatrixDisplayInitializer implements FragmentInitializer<MainActivity> {
    @Override
    public void install(MainActivity main) {
        MatrixDisplayFragment fragment = (MatrixDisplayFragment) main.findFragment("MatrixDisplayFragment");
        if (fragment == null) {
            fragment = MatrixDisplayFragment.newInstance();
        }
        main.setPresenter(new MatrixScreen(main, fragment, main.getCalculatorState()));
        main.showFragment(fragment, "MatrixDisplayFragment");
    }
}
