/*
 * Binds a PolarFunction to three fields: its expression and the start and end of its polar range.
 * Each bind removes the watchers attached by the previous bind, shows the item's current values,
 * and attaches new watchers that push every edit back into the item. The expression goes to
 * setFunction as typed; the range ends are parsed as doubles. Any exception from a setter or from
 * parsing focuses the field and shows its message, leaving the item's earlier value in place.
 */
package casio.graph.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import casio.core.text.SimpleTextWatcher;
import casio.graph.function.PolarFunction;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

/**
 * view holder for polar function item
 */
class PolarViewHolder extends BaseViewHolder<PolarFunction> {
    private static final String TAG = "PolarViewHolder";
    private EditText functionInput;
    private EditText startInput;
    private EditText endInput;
    private SimpleTextWatcher functionWatcher;
    private SimpleTextWatcher startWatcher;
    private SimpleTextWatcher endWatcher;

    PolarViewHolder(View itemView) {
        super(itemView);
        functionInput = itemView.findViewById(R.id.edit_function);
        startInput = itemView.findViewById(R.id.edit_start_polar);
        endInput = itemView.findViewById(R.id.edit_end_polar);
    }

    @Override
    public void bind(final PolarFunction item) {
        super.bind(item);
        // Removal comes first so that setText below does not trigger watchers still bound to an
        // earlier item.
        functionInput.removeTextChangedListener(functionWatcher);
        startInput.removeTextChangedListener(startWatcher);
        endInput.removeTextChangedListener(endWatcher);
        functionInput.setText(item.getExpression());
        startInput.setText(String.valueOf(item.getStartPolar()));
        endInput.setText(String.valueOf(item.getEndPolar()));
        functionInput.addTextChangedListener(functionWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG)
                    AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    // Called on every keystroke, so a half-typed expression reaches setFunction;
                    // if that throws, the field keeps focus and shows the message until a valid
                    // expression is entered.
                    item.setFunction(functionInput.getText().toString());
                } catch (Exception e) {
                    functionInput.requestFocus();
                    functionInput.setError(e.getMessage());
                }
            }
        });
        startInput.addTextChangedListener(startWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG)
                    AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    // An empty or non-numeric start such as "abc" throws NumberFormatException
                    // here, and the previous start value stays in the item.
                    item.setStartPolar(Double.parseDouble(startInput.getText().toString()));
                } catch (Exception e) {
                    startInput.requestFocus();
                    startInput.setError(e.getMessage());
                }
            }
        });
        endInput.addTextChangedListener(endWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG)
                    AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    // The end is parsed and stored on its own; its relation to the start value is
                    // not checked at this point.
                    item.setEndPolar(Double.parseDouble(endInput.getText().toString()));
                } catch (Exception e) {
                    endInput.requestFocus();
                    endInput.setError(e.getMessage());
                }
            }
        });
    }
}
