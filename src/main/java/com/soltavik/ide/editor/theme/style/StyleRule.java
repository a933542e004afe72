package com.soltavik.ide.editor.theme.style;

import org.c.a.a.a.a_2;

/**
 * How one kind of token is drawn: its colour, background (0 for none) and font style (null for
 * the plain one).
 */
public class StyleRule {
    private final int color;
    private final int backgroundColor;
    private final a_2 fontStyle;

    public StyleRule(int color, int backgroundColor, a_2 fontStyle) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle;
    }

    public StyleRule(int color) {
        this(color, 0, null);
    }

    public int getColor() {
        return color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public a_2 getFontStyle() {
        return fontStyle;
    }
}
