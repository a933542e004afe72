/*
 * Binds a row for a Cartesian function. On top of the base bindings, it shows the item's
 * expression in an EditText and writes each edit back with setFunction(). When setFunction()
 * throws, the typed text stays in place, and the field takes focus and shows the exception message
 * as its error.
 */
package casio.graph.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import casio.core.text.SimpleTextWatcher;
import casio.graph.function.CartesianFunction;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.CharArrayWriter;
import java.io.NotSerializableException;
import java.math.MathContext;

class CartesianViewHolder extends BaseViewHolder<CartesianFunction> {
    private static final String TAG = "CartesianViewHolder";
    protected MathContext mathContext;
    public CharArrayWriter writer;
    private EditText editText;

    public Byte cachedByte;

    CartesianViewHolder(View itemView) {
        super(itemView);
        editText = (EditText) itemView.findViewById(R.id.edit_function);
    }

    private NotSerializableException lastError;
    private SimpleTextWatcher watcher;

    @Override
    public void bind(final CartesianFunction item) {
        super.bind(item);
        // The old watcher is removed before setText() so that rebinding does not fire it with the
        // new text into the item bound earlier. The new watcher is attached only after setText(),
        // so the bound text itself triggers no setFunction() call.
        if (watcher != null) editText.removeTextChangedListener(watcher);
        editText.setText(item.getExpression());
        editText.addTextChangedListener(watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG)
                    AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    item.setFunction(editText.getText().toString());
                } catch (Exception e) {
                    editText.requestFocus();
                    editText.setError(e.getMessage());
                }
            }
        });
    }
}
