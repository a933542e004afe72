/*
 * Builds a CodeEditor with no activity, sets Mathematica as its language and gives it text, then
 * reads the ForegroundColorSpan at chosen offsets and compares it with the colour the editor's own
 * theme gives each style index of i. Inserting a line before the code then checks that the new
 * line is coloured as well.
 */
package com.soltavik.ide.editor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.theme.style.EditorTheme;

import org.c.a.a.b.i;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code editor's colours, as the programming editors set its language and text. */
@RunWith(RobolectricTestRunner.class)
public class CodeEditorTest {

    /**
     * When several spans cover the character, the last one returned is used; null means the
     * character has no colour at all.
     */
    private static Integer colourAt(Editable text, int offset) {
        ForegroundColorSpan[] spans = text.getSpans(offset, offset + 1, ForegroundColorSpan.class);
        return spans.length == 0 ? null : spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void codeIsColouredByKindAndEditsRecolourTheirLines() {
        CodeEditor editor = new CodeEditor(RuntimeEnvironment.getApplication(), null);
        editor.getDocument().setLanguage("mathematica");
        editor.setText("If(n > 10, fac(n), (* small\nstill *) 1)");
        EditorTheme theme = editor.getEditorTheme();
        Editable text = editor.getText();

        assertEquals(theme.getStyleRules()[i.KEYWORD].getColor(), (int) colourAt(text, 0));
        assertEquals(theme.getStyleRules()[i.DIGIT].getColor(), (int) colourAt(text, 7));
        assertEquals(theme.getStyleRules()[i.FUNCTION].getColor(), (int) colourAt(text, 11));
        // Offset 15 is the argument n of fac(n), which must carry no span.
        assertNull(colourAt(text, 15));
        int comment = theme.getStyleRules()[i.COMMENT].getColor();
        // Offset 19 is the opening "(*"; the comment runs across the line break, so "still" on the
        // next line keeps the comment colour.
        assertEquals(comment, (int) colourAt(text, 19));
        assertEquals(comment, (int) colourAt(text, text.toString().indexOf("still")));

        // After this insert, offset 0 is the g of g(2); and offset 4 is its semicolon, which takes
        // the operator style.
        text.insert(0, "g(2);\n");
        assertEquals(theme.getStyleRules()[i.FUNCTION].getColor(), (int) colourAt(text, 0));
        assertEquals(theme.getStyleRules()[i.OPERATOR].getColor(), (int) colourAt(text, 4));
    }
}
