// Stand-in for the token handler of the jecelyin highlighter: collects the tokens of a line
// into a chain that ends with an END token.
package org.c.a.a.b;

public class a_2 {
    private i first;
    private i last;

    public void add(byte id, int offset, int length) {
        i token = new i(id, offset, length);
        if (last == null) {
            first = token;
        } else {
            last.f = token;
        }
        last = token;
    }

    /** The first token; the chain always ends with an END token. */
    public i a() {
        if (last == null || last.b != i.END) {
            add(i.END, last == null ? 0 : last.c + last.d, 0);
        }
        return first;
    }
}
