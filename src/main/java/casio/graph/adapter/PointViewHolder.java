/*
 * Binds a PointItem to two numeric fields for its x and y coordinates. bind first detaches the
 * watchers left by the previous bind, fills the fields from the item, then attaches new watchers
 * that parse each edit as a double and store it in the item; text that does not parse is flagged
 * on the field and leaves the coordinate as it was.
 */
package casio.graph.adapter;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import casio.core.text.SimpleTextWatcher;
import casio.graph.function.PointItem;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.R;

import java.io.BufferedInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;

/**
 * view holder for point item
 */
class PointViewHolder extends BaseViewHolder<PointItem> {
    private static final String TAG = "PointViewHolder";
    private EditText xInput;
    private EditText yInput;
    private SimpleTextWatcher xWatcher;
    private SimpleTextWatcher yWatcher;

    PointViewHolder(View itemView) {
        super(itemView);
        xInput = itemView.findViewById(R.id.edit_x);
        yInput = itemView.findViewById(R.id.edit_y);
    }

    private StringBuilder stringBuilder() {
        return null;
    }

    private ObjectInputStream objectInput() {
        return null;
    }

    protected BufferedInputStream bufferedInput() {
        return null;
    }

    protected ObjectStreamField streamField() {
        return null;
    }

    @Override
    public void bind(final PointItem item) {
        super.bind(item);
        // Must run before setText below so the old watchers, which hold the previously bound item,
        // do not receive this item's values.
        xInput.removeTextChangedListener(xWatcher);
        yInput.removeTextChangedListener(yWatcher);
        // A null coordinate is displayed as zero; the item itself stays null until the user edits
        // that field.
        xInput.setText(String.valueOf((item.getX() != null) ? item.getX() : 0));
        yInput.setText(String.valueOf((item.getY() != null) ? item.getY() : 0));
        xInput.addTextChangedListener(xWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    // Parsing runs on every change, so typing 12 stores 1.0 and then 12.0; an
                    // empty field throws and shows the error instead of storing anything.
                    item.setX(Double.parseDouble(xInput.getText().toString()));
                } catch (Exception e) {
                    xInput.requestFocus();
                    xInput.setError(e.getMessage());
                }
            }
        });
        yInput.addTextChangedListener(yWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("afterTextChanged() called with: s = [" + s + "]"));
                try {
                    item.setY(Double.parseDouble(yInput.getText().toString()));
                } catch (Exception e) {
                    yInput.requestFocus();
                    yInput.setError(e.getMessage());
                }
            }
        });
    }
}
