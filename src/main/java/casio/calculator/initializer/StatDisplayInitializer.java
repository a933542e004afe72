package casio.calculator.initializer;

import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.stats.StatCalculatorTask;
import casio.calculator.stats.StatDisplayFragment;

import com.solriria.calc.casio.business.main.MainActivity;

import java.io.BufferedWriter;
import java.io.ObjectOutputStream;
import java.io.Writer;

public class StatDisplayInitializer implements FragmentInitializer<MainActivity> {
    protected ObjectOutputStream outputStream;
    private Writer writer;

    private ArithmeticException createArithmeticException() {
        return null;
    }

    protected BufferedWriter createWriter() {
        return null;
    }

    @Override
    public void install(MainActivity main) {
        // This tag must match the one given to showFragment below, or a new fragment is built on
        // every install.
        StatDisplayFragment fragment = (StatDisplayFragment) main.findFragment("StatDisplayFragment");
        if (fragment == null) {
            fragment = StatDisplayFragment.newInstance3();
        }

        // Stats mode uses a StatCalculatorTask as its presenter instead of CalculatorPresenter,
        // over the same shared calculator state.
        StatCalculatorTask presenter = new StatCalculatorTask(main, fragment,
                main.getCalculatorState());
        main.setPresenter(presenter);

        main.showFragment(fragment, "StatDisplayFragment");

    }
}
