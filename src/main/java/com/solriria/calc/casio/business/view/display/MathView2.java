package com.solriria.calc.casio.business.view.display;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a formula given in TeX ("$$...$$"). No typesetting script is loaded, so the TeX source
 * itself is shown, in the colours of a light or dark screen.
 */
public class MathView2 extends AppCompatTextView {
    public MathView2(Context context) {
        super(context);
    }

    public MathView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLightTheme(boolean light) {
        setTextColor(light ? 0xff212121 : 0xffeeeeee);
    }
}
