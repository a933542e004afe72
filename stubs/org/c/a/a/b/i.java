// Stand-in for a token of the jecelyin highlighter: a run of one kind (id) in a line, linked to
// the next; a token with the id END ends the chain.
package org.c.a.a.b;

public class i {
    public static final byte NULL = 0;
    public static final byte COMMENT = 1;
    public static final byte DIGIT = 5;
    public static final byte FUNCTION = 6;
    public static final byte INVALID = 7;
    public static final byte KEYWORD = 8;
    public static final byte LITERAL = 13;
    public static final byte OPERATOR = 18;
    public static final byte END = 127;

    /** The kind, an index into the theme's style rules. */
    public byte b;
    /** Offset in the line. */
    public int c;
    /** Length. */
    public int d;
    /** The next token. */
    public i f;

    public i(byte id, int offset, int length) {
        this.b = id;
        this.c = offset;
        this.d = length;
    }
}
