// Stand-in for the QuadFlask colour picker's ColorPickerView: only its wheel kinds, which the
// dialog builder takes.
package com.flask.colorpicker;

public class ColorPickerView {
    public enum a_2 {
        FLOWER, CIRCLE
    }
}
