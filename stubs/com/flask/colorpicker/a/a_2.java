// Stand-in for the QuadFlask colour picker's ColorPickerClickListener: told the chosen colour.
package com.flask.colorpicker.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
