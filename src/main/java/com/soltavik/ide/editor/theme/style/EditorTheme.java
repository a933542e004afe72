/*
 * Holds a fixed set of editor colour themes. A theme is looked up by name, falling back to the
 * first one. Each theme keeps a text colour, a background, a divider rule, and an array of style
 * rules indexed by highlighter token id.
 */
package com.soltavik.ide.editor.theme.style;

import android.graphics.Typeface;

import org.c.a.a.a.a_2;
import org.c.a.a.b.i;

/**
 * The colours of the code editor: text, background, divider, and one style rule per token kind
 * of the highlighter (indexed by the token id; null draws that kind as plain text).
 */
public class EditorTheme {
    /**
     * The order matters: find falls back to index 0, so the first entry is the default theme.
     */
    private static final EditorTheme[] THEMES = {
            new EditorTheme("Default", 0xFF212121, 0xFFFFFFFF, 0xFFE0E0E0,
                    0xFF8E8E8E, 0xFF1565C0, 0xFF6A1B9A, 0xFFD32F2F, 0xFF00695C, 0xFF2E7D32, 0xFF5D4037),
            new EditorTheme("Dark", 0xFFE0E0E0, 0xFF263238, 0xFF37474F,
                    0xFF78909C, 0xFF82B1FF, 0xFFCE93D8, 0xFFFF5252, 0xFF80CBC4, 0xFFA5D6A7, 0xFFFFCC80),
    };

    private final String name;
    private final int textColor;
    private final int backgroundColor;
    private final StyleRule dividerStyle;
    /**
     * Sized so that i.OPERATOR is the last index. Any slot the constructor does not write stays
     * null, and that kind is drawn as plain text.
     */
    private final StyleRule[] styleRules = new StyleRule[i.OPERATOR + 1];

    private EditorTheme(String name, int text, int background, int divider, int comment, int digit,
                        int function, int invalid, int keyword, int literal, int operator) {
        this.name = name;
        this.textColor = text;
        this.backgroundColor = background;
        this.dividerStyle = new StyleRule(divider);
        // Only the comment and keyword rules carry a font style, built from Typeface.ITALIC and
        // Typeface.BOLD. The other kinds get a colour with no background.
        styleRules[i.COMMENT] = new StyleRule(comment, 0, new a_2(Typeface.ITALIC));
        styleRules[i.DIGIT] = new StyleRule(digit);
        styleRules[i.FUNCTION] = new StyleRule(function);
        styleRules[i.INVALID] = new StyleRule(invalid);
        styleRules[i.KEYWORD] = new StyleRule(keyword, 0, new a_2(Typeface.BOLD));
        styleRules[i.LITERAL] = new StyleRule(literal);
        styleRules[i.OPERATOR] = new StyleRule(operator);
    }

    public static EditorTheme[] getThemes() {
        // The clone keeps callers from reordering the shared list. It is shallow, so the themes
        // themselves are shared.
        return THEMES.clone();
    }

    /** The theme with the name, or the first one. */
    public static EditorTheme find(String name) {
        // The match is exact and case-sensitive. For example, find("dark") or find(null) finds
        // nothing and returns the first theme.
        for (EditorTheme theme : THEMES) {
            if (theme.name.equals(name)) return theme;
        }
        return THEMES[0];
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public StyleRule getDividerStyle() {
        return dividerStyle;
    }

    public StyleRule[] getStyleRules() {
        // Unlike getThemes, this returns the theme's own array, so a change to it shows wherever
        // the theme is used.
        return styleRules;
    }
}
