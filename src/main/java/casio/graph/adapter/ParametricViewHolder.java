/*
 * Binds one ParametricItem to four text fields: the x(t) and y(t) expressions and the start and
 * end of the t range. The constructor looks the fields up once, and each bind call fills them from
 * the item and then attaches fresh watchers that copy every edit back into that item. Because a
 * holder is reused for different items, bind must detach the previous watchers before setting
 * text, or the new text would be written into the item bound earlier. An edit the item rejects, or
 * a bound that is not a number, leaves the item unchanged and marks the field with the error text.
 */
package casio.graph.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import casio.core.text.SimpleTextWatcher;
import casio.graph.function.ParametricItem;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.PrintStream;
import java.nio.ReadOnlyBufferException;

/**
 * view holder for parametric function item
 */
class ParametricViewHolder extends BaseViewHolder<ParametricItem> {
    private static final String TAG = "PolarViewHolder";
    public File file;
    private ReadOnlyBufferException readOnlyError;
    private PrintStream printStream;
    private BufferedWriter writer;
    private EditText functionXInput;
    private EditText functionYInput;
    private EditText lowerBoundInput;
    private EditText upperBoundInput;
    private SimpleTextWatcher functionXWatcher;
    private SimpleTextWatcher functionYWatcher;
    private SimpleTextWatcher lowerBoundWatcher;
    private SimpleTextWatcher upperBoundWatcher;

    /**
     * Finds the four input fields in the item layout once, so bind only has to refill them.
     */
    ParametricViewHolder(View itemView) {
        super(itemView);
        functionXInput = itemView.findViewById(R.id.edit_function_x);
        functionYInput = itemView.findViewById(R.id.edit_function_y);
        lowerBoundInput = itemView.findViewById(R.id.edit_lower_bound);
        upperBoundInput = itemView.findViewById(R.id.edit_upper_bound);
    }

    private Cloneable cloneable() {
        return null;
    }

    public Throwable throwable() {
        return null;
    }

    @Override
    public void bind(final ParametricItem item) {
        super.bind(item);
        // Detaches the watchers from the last bind before setText runs; otherwise filling in this
        // item's values would fire them and overwrite the item bound before.
        functionXInput.removeTextChangedListener(functionXWatcher);
        functionYInput.removeTextChangedListener(functionYWatcher);
        lowerBoundInput.removeTextChangedListener(lowerBoundWatcher);
        upperBoundInput.removeTextChangedListener(upperBoundWatcher);
        functionXInput.setText(item.getFunctionX());
        functionYInput.setText(item.getFunctionY());
        lowerBoundInput.setText(String.valueOf(item.getStartT()));
        upperBoundInput.setText(String.valueOf(item.getEndT()));
        // Each watcher field is replaced here, so it always holds the watcher the next bind must
        // remove.
        functionXInput.addTextChangedListener(functionXWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                // If the setter throws, the item keeps its old expression; the field takes focus
                // and shows the exception message so the user sees why.
                try {
                    item.setFunctionX(functionXInput.getText().toString());
                } catch (Exception e) {
                    functionXInput.requestFocus();
                    functionXInput.setError(e.getMessage());
                }
            }
        });
        functionYInput.addTextChangedListener(functionYWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    item.setFunctionY(functionYInput.getText().toString());
                } catch (Exception e) {
                    functionYInput.requestFocus();
                    functionYInput.setError(e.getMessage());
                }
            }
        });
        lowerBoundInput.addTextChangedListener(lowerBoundWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    // Double.parseDouble accepts forms such as "-2.5" or "1e3" (1000.0); an empty
                    // or partial entry like "-" throws NumberFormatException, which the catch
                    // turns into a field error while startT keeps its last value.
                    item.setStartT(Double.parseDouble(lowerBoundInput.getText().toString()));
                } catch (Exception e) {
                    lowerBoundInput.requestFocus();
                    lowerBoundInput.setError(e.getMessage());
                }
            }
        });
        upperBoundInput.addTextChangedListener(upperBoundWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    // The end bound is parsed the same way and stored independently of the start
                    // value.
                    item.setEndT(Double.parseDouble(upperBoundInput.getText().toString()));
                } catch (Exception e) {
                    upperBoundInput.requestFocus();
                    upperBoundInput.setError(e.getMessage());
                }
            }
        });
    }
}
