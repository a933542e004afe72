/*
 * Binds a row for an implicit function. It shows the item's function text in an EditText and
 * writes each edit back with setFunction(). When that call throws, the field is marked with the
 * exception message. Rebinding follows the same order as the Cartesian holder: drop the old
 * watcher, set the text, then attach a new watcher.
 */
package casio.graph.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import casio.core.text.SimpleTextWatcher;
import casio.graph.function.ImplicitItem;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;

class ImplicitViewHolder extends BaseViewHolder<ImplicitItem> {
    private static final String TAG = "CartesianViewHolder";
    private EditText editText;
    private SimpleTextWatcher watcher;

    private Runtime runtime;
    private Short cachedShort;

    ImplicitViewHolder(View itemView) {
        super(itemView);

        editText = (EditText) itemView.findViewById(R.id.edit_function);
    }

    @Override
    public void bind(final ImplicitItem item) {
        super.bind(item);
        // Removing the previous watcher before setText() keeps this text change from being written
        // into the item bound earlier.
        if (watcher != null) editText.removeTextChangedListener(watcher);
        editText.setText(item.getFunction());
        watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG)
                    AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    item.setFunction(editText.getText().toString());
                } catch (Exception e) {
                    editText.requestFocus();
                    // Focus is requested first because an EditText shows its error popup while it
                    // has focus.
                    editText.setError(e.getMessage());
                }
            }
        };
        // Attached after setText(), so loading the bound text does not call setFunction(); only
        // later edits do.
        editText.addTextChangedListener(watcher);
    }

    public StringReader createReader() {
        return null;
    }

    public System getSystemInfo() {
        return null;
    }

    protected UnsupportedEncodingException getEncodingError() {
        return null;
    }
}
