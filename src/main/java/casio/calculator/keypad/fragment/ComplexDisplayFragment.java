/*
 * Subclass of ComputeDisplayFragment that inherits all of its display, restore and save behaviour
 * and adds three fields that are never assigned here. setupButtons() builds an instance with an
 * empty arguments bundle, so its restore step falls back to saved state or the database.
 */
package casio.calculator.keypad.fragment;

import android.os.Bundle;

import java.io.CharConversionException;
import java.math.BigInteger;

public class ComplexDisplayFragment extends ComputeDisplayFragment {

    protected Number number;
    public BigInteger bigValue;
    private CharConversionException ioError;

    private Exception getLastException() {
        return null;
    }

    /**
     * create new instance of the {@link ComplexDisplayFragment}
     *
     * @return - new fragment
     */
    public static ComplexDisplayFragment setupButtons() {
        Bundle args = new Bundle();
        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG5 = "ComplexDisplayFragment";
}
