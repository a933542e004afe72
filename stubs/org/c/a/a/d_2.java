// Stand-in for the text segment of the jecelyin highlighter (its jEdit-derived syntax package):
// the characters of one line, as getLineText fills them.
package org.c.a.a;

public class d_2 {
    /** The characters. */
    public char[] a = new char[0];
    /** Offset of the first character of the line in the array. */
    public int b;
    /** Number of characters of the line. */
    public int c;

    /** The character at an index of the array (the line spans b to b + c). */
    public char charAt(int index) {
        return a[index];
    }
}
