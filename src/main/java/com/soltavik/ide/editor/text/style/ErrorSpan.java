package com.soltavik.ide.editor.text.style;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Marks text of an erroneous line: drawn in the error colour and underlined.
 */
public class ErrorSpan extends CharacterStyle {
    private final int color;

    public ErrorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(true);
    }
}
