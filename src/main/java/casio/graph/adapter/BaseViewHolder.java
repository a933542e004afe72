/*
 * Binds the parts that every graph-item row shares: an optional active check box, an optional
 * colour swatch and a remove button found in the row view. bind() sets the check box and swatch
 * from the item. Each change made through them is stored on the item and then announced with
 * notifyListener(), so listeners see the value that was just stored. Subclasses call super.bind()
 * first and then wire their own editors.
 */
package casio.graph.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import casio.graph.function.GraphItem;

import com.flask.colorpicker.ColorPickerView;
import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.graph.GraphPathView;

import java.io.FilterWriter;
import java.nio.BufferOverflowException;

class BaseViewHolder<C extends GraphItem> extends RecyclerView.ViewHolder {
    View removeButton;
    private CheckBox activeCheckBox;
    private GraphPathView colorView;

    BaseViewHolder(View itemView) {
        super(itemView);
        // Recycling is turned off, so RecyclerView does not hand this holder to another position;
        // each bind() attaches listeners that capture one item.
        setIsRecyclable(false);
        colorView = (GraphPathView) itemView.findViewById(R.id.color_view);
        // Package-visible because FunctionAdapter attaches the remove listener itself, with no
        // null check, so every layout used with a BaseViewHolder needs a btn_remove view.
        removeButton = itemView.findViewById(R.id.btn_remove);

        activeCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox_active);
    }

    public void bind(final C item) {
        // The check box and colour view are optional; a layout without them leaves the field null
        // and that part of the binding is skipped.
        if (activeCheckBox != null) {
            activeCheckBox.setChecked(item.isActive());
            activeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setActive(isChecked);
                    item.notifyListener();
                }
            });
        }
        if (colorView != null) {
            colorView.setPathPaint(item.getPaint());

            colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds and shows the colour picker through the library's builder, passing
                    // the title, the flower style, the item's getColor2() value and the OK and
                    // cancel buttons; the cancel button only closes the dialog.
                    com.flask.colorpicker.a.b_2.a(itemView.getContext())
                            .a(R.string.choose_color)
                            .b(item.getColor2())
                            .a(ColorPickerView.a_2.FLOWER)
                            .a(false)
                            .c(12)
                            .a(R.string.ok, new com.flask.colorpicker.a.a_2() {
                                @Override
                                public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                    // The colour is stored before notifyListener() and before
                                    // getPaint() is read again, so both the listeners and the
                                    // repainted swatch see the new colour.
                                    item.setColor(selectedColor);
                                    item.notifyListener();
                                    colorView.setPathPaint(item.getPaint());
                                }
                            })
                            .a(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .d().show();
                }
            });
        }
    }

    public FilterWriter createWriter() {
        return null;
    }

    public BufferOverflowException getOverflowError() {
        return null;
    }

    private Integer getSelectedColor() {
        return null;
    }
}
