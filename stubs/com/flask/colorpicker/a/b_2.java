// Stand-in for the QuadFlask colour picker's ColorPickerDialogBuilder: a plain list dialog of
// colours spread round the colour wheel, one of them ticked, that tells the listener the colour
// ticked when OK is pressed.
package com.flask.colorpicker.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.flask.colorpicker.ColorPickerView;

public class b_2 {
    private final AlertDialog.Builder builder;
    private int initialColor = Color.RED;
    private int density = 10;
    private int selected;
    private Integer[] colors;

    private b_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public b_2 a(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public b_2 b(int color) {
        initialColor = color;
        return this;
    }

    /** The wheel's look; the list shows every kind alike. */
    public b_2 a(ColorPickerView.a_2 wheelType) {
        return this;
    }

    /** Whether a field to type the colour shows; the list has none. */
    public b_2 a(boolean showEdit) {
        return this;
    }

    /** How many colours the wheel offers. */
    public b_2 c(int density) {
        this.density = Math.max(1, density);
        return this;
    }

    public b_2 a(int textId, final a_2 listener) {
        builder.setPositiveButton(textId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.a(dialog, colors[selected], colors);
            }
        });
        return this;
    }

    public b_2 a(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog d() {
        // The initial colour comes first, then colours at even steps of hue.
        colors = new Integer[density + 1];
        colors[0] = initialColor;
        CharSequence[] names = new CharSequence[colors.length];
        for (int i = 0; i < colors.length; i++) {
            if (i > 0) colors[i] = Color.HSVToColor(new float[]{360f * (i - 1) / density, 0.85f, 0.85f});
            SpannableString name = new SpannableString("\u25A0 #" + String.format("%06X", colors[i] & 0xFFFFFF));
            name.setSpan(new ForegroundColorSpan(colors[i]), 0, 1, 0);
            names[i] = name;
        }
        builder.setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected = which;
            }
        });
        return builder.create();
    }
}
