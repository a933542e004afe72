package io.github.kexanie.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the MathView of io.github.kexanie (a WebView that typesets TeX with MathJax; not
 * served by Maven Central). It typesets nothing: it shows the TeX text it is given, in the colours
 * of a light or a dark theme.
 */
public class MathView extends TextView {
    public MathView(Context context) {
        this(context, null);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLightTheme(true);
    }

    public void setLightTheme(boolean light) {
        setTextColor(light ? Color.BLACK : Color.WHITE);
        setBackgroundColor(light ? Color.WHITE : Color.BLACK);
    }
}
