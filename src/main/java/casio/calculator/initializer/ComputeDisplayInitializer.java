package casio.calculator.initializer;

import casio.calculator.CalculatorPresenter;
import casio.calculator.buttons.FragmentInitializer;
import casio.calculator.keypad.fragment.ComputeDisplayFragment;

import com.solriria.calc.casio.business.main.MainActivity;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.ObjectStreamException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class ComputeDisplayInitializer implements FragmentInitializer<MainActivity> {
    protected CharConversionException conversionException;
    protected VirtualMachineError machineError;
    protected Process process;
    private ByteBuffer byteBuffer;

    private ObjectStreamException createStreamException() {
        return null;
    }

    public ClassFormatError createFormatError() {
        return null;
    }

    @Override
    public void install(MainActivity main) {
        // This is the same tag passed to showFragment below. The two strings must match, or every
        // install builds a fresh fragment instead of reusing the shown one.
        ComputeDisplayFragment fragment = (ComputeDisplayFragment)
                main.findFragment("ComputeDisplayFragment");
        if (fragment == null) {
            fragment = ComputeDisplayFragment.newInstance();
        }

        // The presenter joins this fragment with the shared calculator state. It is set before the
        // fragment is shown.
        CalculatorPresenter presenter = new CalculatorPresenter(main,
                fragment, main.getCalculatorState());
        main.setPresenter(presenter);

        main.showFragment(fragment, "ComputeDisplayFragment");
    }

    public ShortBuffer createShortBuffer() {
        return null;
    }

    public BufferedOutputStream createOutputStream() {
        return null;
    }
}
