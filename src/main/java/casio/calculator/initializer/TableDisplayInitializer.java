package casio.calculator.initializer;

import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.table.TableDisplayFragment;
import casio.calculator.table.TablePresenter;

import com.solriria.calc.casio.business.main.MainActivity;

/**
 * Installs the display of the TABLE mode with the presenter that builds the table, as the other
 * initializers do for their modes.
 */
public class TableDisplayInitializer implements FragmentInitializer<MainActivity> {
    @Override
    public void install(MainActivity main) {
        TableDisplayFragment fragment = (TableDisplayFragment) main.findFragment(TableDisplayFragment.TAG);
        if (fragment == null) {
            fragment = TableDisplayFragment.newInstance();
        }
        main.setPresenter(new TablePresenter(main, fragment, main.getCalculatorState()));
        main.showFragment(fragment, TableDisplayFragment.TAG);
    }
}
