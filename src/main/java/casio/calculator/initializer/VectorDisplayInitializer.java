package casio.calculator.initializer;

import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.matrix.MatrixScreen;
import casio.calculator.vector.VectorDisplayFragment;

import com.solriria.calc.casio.business.main.MainActivity;

/**
 * Installs the display of the VECTOR mode, a matrix display of vectors, with the matrix presenter.
 */
public class VectorDisplayInitializer implements FragmentInitializer<MainActivity> {
    @Override
    public void install(MainActivity main) {
        VectorDisplayFragment fragment = (VectorDisplayFragment) main.findFragment("VectorDisplayFragment");
        if (fragment == null) {
            fragment = VectorDisplayFragment.newInstance();
        }
        main.setPresenter(new MatrixScreen(main, fragment, main.getCalculatorState()));
        main.showFragment(fragment, "VectorDisplayFragment");
    }
}
