package com.solriria.calc.casio.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solriria.calc.casio.business.R;
import com.solriria.calc.casio.business.view.display.ExpressionDisplay;

/**
 * A display of several rows, one per calculation; each row has an input line and its result.
 */
public class ListDisplayView extends LinearLayout {
    private int textSize;

    public ListDisplayView(Context context) {
        this(context, null);
    }

    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Adds a row and returns it; it holds display_input, display_input_scroll_view and
     * display_output.
     */
    public View createView() {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.list_item_display_row, this, false);
        addView(row);
        if (textSize > 0) applyTextSize(row);
        return row;
    }

    public void clear() {
        removeAllViews();
    }

    public void setTextSize(int size) {
        this.textSize = size;
        for (int i = 0; i < getChildCount(); i++) applyTextSize(getChildAt(i));
    }

    private void applyTextSize(View row) {
        for (int id : new int[]{R.id.display_input, R.id.display_output}) {
            View view = row.findViewById(id);
            if (view instanceof ExpressionDisplay) ((ExpressionDisplay) view).setTextSize(textSize);
        }
    }
}
