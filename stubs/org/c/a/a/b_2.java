// Stand-in for the line manager of the jecelyin highlighter: where the lines of the buffer's
// text start and end.
package org.c.a.a;

public class b_2 {
    private final CharSequence text;

    public b_2(CharSequence text) {
        this.text = text;
    }

    /** The number of lines; an empty text has one. */
    public int a() {
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') lines++;
        }
        return lines;
    }

    /** The line that holds the offset. */
    public int a(int offset) {
        int line = 0;
        for (int i = 0; i < Math.min(offset, text.length()); i++) {
            if (text.charAt(i) == '\n') line++;
        }
        return line;
    }

    /** The offset of the first character of the line. */
    public int b(int line) {
        int offset = 0;
        for (int l = 0; l < line && offset <= text.length(); l++) {
            while (offset < text.length() && text.charAt(offset) != '\n') offset++;
            offset++;
        }
        return Math.min(offset, text.length());
    }

    /** The offset just past the last character of the line (before its line break). */
    public int c(int line) {
        int offset = b(line);
        while (offset < text.length() && text.charAt(offset) != '\n') offset++;
        return offset;
    }
}
