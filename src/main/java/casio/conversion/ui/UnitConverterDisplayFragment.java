/*
 * Display fragment for the converter's keypad screen. newInstance stores an optional starting
 * expression in the arguments as JSON text, together with a type marker. The fragment inflates its
 * own layout, and updateAngleMode and updateOutputType return fixed class-name strings.
 * setupOutput leaves the output view as inflated.
 */
package casio.conversion.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solriria.calc.casio.business.view.display.DecimalDisplayView;
import casio.calculator.keypad.fragment.ComputeDisplayFragment;
import casio.core.array.Cell;
import casio.core.array.ValueMap;
import casio.core.array.json.JsonObject;
import casio.serialize.JsonTokenWriter;

import com.solriria.calc.casio.business.R;

import java.io.FilterOutputStream;
import java.io.SequenceInputStream;
import java.nio.ShortBuffer;

public class UnitConverterDisplayFragment extends ComputeDisplayFragment
{
    public static UnitConverterDisplayFragment newInstance(Cell expression)
    {
        Bundle bundle = new Bundle();

        // A null expression gives a bundle without either expression key.
        if (expression != null)
        {
            try
            {
                ValueMap valueMap = new ValueMap();
                // Tokens are written into a ValueMap, and the JSON text of that map is what goes
                // into the bundle.
                new JsonTokenWriter().writeTokens(expression, valueMap);
                JsonObject jsonObject = new JsonObject(valueMap);

                bundle.putString("EXTRA_EXPRESSION_TYPE", "JSON");
                bundle.putString("EXTRA_EXPRESSION_STRING", jsonObject.toString());
            }
            catch (Exception ignored)
            {
                // If serialization fails the error is only logged, and the fragment is still
                // created with whatever arguments were put.
                ignored.printStackTrace();
            }
        }

        UnitConverterDisplayFragment fragment = new UnitConverterDisplayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String FRAGMENT_TAG = "UnitConverterDisplayFra";

    protected SequenceInputStream inputStream;
    private IllegalAccessError accessError;

    private NullPointerException getNullError() { return null; }
    private ShortBuffer shortBuffer;
    public Long getLongValue() { return null; }
    @Override
    protected String updateAngleMode()
    {
        // Returns a fixed string naming this fragment's input class; how the string is used is up
        // to ComputeDisplayFragment.
        return "UnitConverterDisplayFragmentInput.class";
    }
    protected FilterOutputStream createFilterStream() { return null; }
    protected ThreadDeath setupButtons() { return null; }
    @Override
    protected String updateOutputType() { return "UnitConverterDisplayFragmentResult.class"; }

    /**
     * Left empty on purpose: this fragment leaves its output view as the layout makes it.
     */
    @Override
    protected void setupOutput(DecimalDisplayView display)
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_unit_converter_display, container, false);
    }
}
