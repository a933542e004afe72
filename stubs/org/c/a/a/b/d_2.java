// Stand-in for the mode provider of the jecelyin highlighter: the languages it can colour.
package org.c.a.a.b;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    /** The one language this stand-in knows: Symja's Mathematica-like syntax. */
    public static final String MATHEMATICA = "mathematica";

    public static d_2 a() {
        return INSTANCE;
    }

    /** The mode of the language, or null when it is not known. */
    public String a(String language) {
        return MATHEMATICA.equalsIgnoreCase(language) ? MATHEMATICA : null;
    }
}
