package casio.calculator.initializer;

import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.mode.EquationMode;
import casio.calculator.ui.MatrixFragment;
import casio.calculator.ui.MatrixSolver;

import com.solriria.calc.casio.business.main.MainActivity;

/**
 * Installs the coefficient editor of an equation mode (polynomial, system, inequality) with the
 * presenter that solves it, as the other initializers do for their modes.
 */
public class SolverDisplayInitializer implements FragmentInitializer<MainActivity> {
    private final EquationMode mode;

    public SolverDisplayInitializer(EquationMode mode) {
        this.mode = mode;
    }

    @Override
    public void install(MainActivity main) {
        MatrixFragment fragment = MatrixFragment.newInstance(mode);
        main.setPresenter(new MatrixSolver(main, fragment, main.getCalculatorState()));
        main.showFragment(fragment, "MatrixFragment");
    }
}
