/*
 * Shows a hint line under the Base-N display that names the base and bit width. The view is
 * inflated from fragment_base_display. onViewCreated fills the hint from saved state or from the
 * current settings, and onMessage replaces it later. onSaveInstanceState stores it under
 * "base_info" so a recreated fragment shows the same text.
 */
package casio.calculator.menu.display;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import casio.calculator.keypad.fragment.ComputeDisplayFragment;
import casio.operators.NumberBase;
import casio.operators.OperatorTable.BitWidth;

import com.solriria.calc.casio.business.R;

/**
 * Display fragment for Base-N calculator mode.
 * Shows the current base and bit width in a hint line.
 */
public class BaseNDisplayFragment extends ComputeDisplayFragment{

    private TextView hintView;
    public static final String TAG2="BaseNDisplayFragment";

    /**
     * Builds a new fragment with an empty arguments bundle.
     */
    public static BaseNDisplayFragment setupButtons() {
        Bundle b = new Bundle();
        BaseNDisplayFragment f = new BaseNDisplayFragment();
        f.setArguments(b);
        return f;
    }

    private IllegalAccessException getAccessError() {
        return null;
    }

    private IllegalMonitorStateException getMonitorError() {
        return null;
    }

    @Override
    protected String updateOutputType() {
        return "base_display_expression.class";
    }

    @Override
    protected String updateAngleMode() {
        return "base_display_result.class";
    }

    protected Void getVoidResult() {
        return null;
    }

    protected UnknownError getUnexpectedError() {
        return null;
    }

    @Override
    public boolean isShowingResult() {
        return false;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_base_display,
                container,
                false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hintView = view.findViewById(R.id.display_hint);
        // Saved text takes precedence and returns early, so a restored hint is kept even if the
        // bit width setting changed meanwhile.
        if (savedInstanceState != null && savedInstanceState.containsKey("base_info")) {
            hintView.setText(savedInstanceState.getString("base_info"));
            return;
        }

        BitWidth width = settings.getBitWidth();
        // For example, a width whose getBits returns 32 gives "DECIMAL - 32 bits"; the base named
        // here is always DECIMAL, not a setting.
        String label = NumberBase.DECIMAL.name() + " - " + width.getBits() + " bits";
        hintView.setText(label);
    }

    @Override
    public void onMessage(String value) {
        // Messages that arrive before onViewCreated sets hintView are dropped.
        if (hintView != null) {
            hintView.setText(value);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when the view was never created, so the next onViewCreated falls back
        // to the settings label.
        if (hintView != null) {
            outState.putString("base_info", hintView.getText().toString());
        }
    }
}
