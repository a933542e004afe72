// Stand-in for the text buffer of the jecelyin highlighter. It mirrors the editor's text
// through insert and remove, knows its lines, and splits a line into tokens for the one
// language this stand-in has: Symja's Mathematica-like syntax (comments (* *), strings,
// numbers, keywords, function heads and operators).
package com.jecelyin.editor.v2.highlight;

import android.content.Context;
import android.text.Editable;

import org.c.a.a.b.a_2;
import org.c.a.a.b.i;
import org.c.a.a.b_2;
import org.c.a.a.d_2;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Buffer {
    private static final Set<String> KEYWORDS = new HashSet<>(Arrays.asList(
            "If", "For", "While", "Do", "Module", "Block", "With", "Function", "Return", "Break",
            "Continue", "Switch", "Which", "Table", "True", "False", "Null"));
    private static final String OPERATORS = "+-*/^=<>!&|;:,.@#%~?_'";

    private final StringBuilder text = new StringBuilder();
    private final b_2 lineManager = new b_2(text);
    private Editable editable;
    private String mode;

    private boolean startsWith(String prefix, int offset) {
        return offset + prefix.length() <= text.length()
                && text.substring(offset, offset + prefix.length()).equals(prefix);
    }

    public void setMode(String mode, Context context) {
        this.mode = mode;
    }

    /** True once a known language is set. */
    public boolean canHighlight() {
        return mode != null;
    }

    /** The editor text this buffer mirrors. */
    public void setEditable(Editable editable) {
        this.editable = editable;
    }

    public void insert(int offset, CharSequence inserted) {
        text.insert(Math.min(offset, text.length()), inserted);
    }

    public void remove(int offset, int length) {
        int start = Math.min(offset, text.length());
        text.delete(start, Math.min(start + length, text.length()));
    }

    public b_2 getLineManager() {
        return lineManager;
    }

    public void getLineText(int line, d_2 segment) {
        int start = lineManager.b(line);
        int end = lineManager.c(line);
        segment.a = text.substring(start, end).toCharArray();
        segment.b = 0;
        segment.c = end - start;
    }

    /**
     * Adds the tokens of a line to the handler, with offsets from the line start. The text is
     * read from its beginning, so a comment or string opened on an earlier line carries over.
     */
    public void markTokens(int line, a_2 handler) {
        int lineStart = lineManager.b(line);
        int lineEnd = lineManager.c(line);
        int p = 0;
        while (p < lineEnd) {
            int start = p;
            byte id;
            char ch = text.charAt(p);
            if (ch == '(' && p + 1 < text.length() && text.charAt(p + 1) == '*') {
                id = i.COMMENT;
                int depth = 0;
                while (p < text.length()) {
                    if (startsWith("(*", p)) {
                        depth++;
                        p += 2;
                    } else if (startsWith("*)", p)) {
                        p += 2;
                        if (--depth == 0) break;
                    } else {
                        p++;
                    }
                }
            } else if (ch == '"') {
                id = i.LITERAL;
                p++;
                while (p < text.length() && text.charAt(p) != '"') {
                    p += text.charAt(p) == '\\' ? 2 : 1;
                }
                p = Math.min(p + 1, text.length());
            } else if (Character.isDigit(ch)) {
                id = i.DIGIT;
                while (p < text.length() && (Character.isDigit(text.charAt(p)) || text.charAt(p) == '.')) p++;
            } else if (Character.isLetter(ch) || ch == '$') {
                while (p < text.length() && (Character.isLetterOrDigit(text.charAt(p)) || text.charAt(p) == '$')) p++;
                String word = text.substring(start, p);
                if (KEYWORDS.contains(word)) {
                    id = i.KEYWORD;
                } else if (p < text.length() && (text.charAt(p) == '(' || text.charAt(p) == '[')) {
                    id = i.FUNCTION;
                } else {
                    id = i.NULL;
                }
            } else if (OPERATORS.indexOf(ch) >= 0) {
                id = i.OPERATOR;
                p++;
            } else {
                id = i.NULL;
                p++;
            }
            int from = Math.max(start, lineStart);
            int to = Math.min(p, lineEnd);
            if (to > from) {
                handler.add(id, from - lineStart, to - from);
            }
        }
    }
}
