// Stand-in for the font style of a syntax style in the jecelyin highlighter.
package org.c.a.a.a;

public class a_2 {
    private final int style;

    /** The style is a Typeface style: NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public a_2(int style) {
        this.style = style;
    }

    public int a() {
        return style;
    }
}
