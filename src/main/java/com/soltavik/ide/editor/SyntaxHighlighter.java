/*
 * Keeps a highlighting Buffer in step with a CodeEditor's text and repaints syntax spans through a
 * SpanApplier. The constructor registers this object as the editor's TextWatcher. On each
 * onTextChanged it replays the removed and inserted characters into the buffer, refreshes
 * lineCount and recolours only the lines the edit touched. setLanguage chooses a mode and
 * recolours every line, highlightLines marks error lines through markErrors, and highlightRange
 * passes its range to skipHighlight. spanMap is shared by all of these calls, so each pass
 * replaces the spans that an earlier pass recorded for a line.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;

import com.soltavik.ide.editor.theme.style.EditorTheme;
import com.soltavik.ide.editor.view.CodeEditor;
import com.jecelyin.editor.v2.highlight.Buffer;

public class SyntaxHighlighter implements TextWatcher {
    private final Context context;
    /**
     * Owned here and handed to every SpanApplier call, so spans set by one pass can be found and
     * removed by the next.
     */
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap;
    private final SpanApplier spanApplier;
    private final Buffer editorHighlighter;

    private final CodeEditor editorView;
    private String currentText;
    private Throwable failure;
    /**
     * Starts at 1 and is refreshed from the line manager after each edit; highlightAll uses it as
     * its upper bound.
     */
    private int lineCount;

    public SyntaxHighlighter(Context context, CodeEditor editorView) {
        this.context = context;
        this.spanMap = new HashMap<>();
        this.spanApplier = new SpanApplier();
        this.editorHighlighter = new Buffer();

        this.editorView = editorView;
        this.lineCount = 1;
        // Once registered, every later edit in the editor reaches onTextChanged.
        this.editorView.addTextChangedListener(this);
        this.editorView.setInitLineNumber(1);
    }

    private void highlightAll(CodeEditor editorView) {
        EditorTheme editorTheme = this.editorView.getEditorTheme();
        Editable editable = editorView.getEditableText();
        try {
            spanApplier.highlightSpans(editorHighlighter, editorTheme, spanMap,
                    (Spannable) editable, 0, lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getText() {
        return currentText;
    }


    public void highlightRange(int startLine, int endLine) {
        EditorTheme editorTheme = editorView.getEditorTheme();
        Editable editable = editorView.getEditableText();
        try {
            spanApplier.skipHighlight(editorHighlighter, editorTheme, spanMap,
                    (Spannable) editable, startLine, endLine, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores text, which getText later returns, gives the mode resolved from it to setMode, and
     * then recolours all lines.
     */
    public void setLanguage(String text) {
        this.currentText = text;
        editorHighlighter.setMode(org.c.a.a.b.d_2.a().a(currentText), context);
        highlightAll(editorView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Editable editable = editorView.getEditableText();
            // The edit is replayed as a removal followed by an insertion: before characters at
            // start were replaced by count new ones, found at start..start+count in s. Typing one
            // character over a 3-character selection at 10 removes 3 at 10 and then inserts 1.
            editorHighlighter.setEditable(editable);
            if (before > 0) {
                editorHighlighter.remove(start, before);
            }
            if (count > 0) {
                editorHighlighter.insert(start, s.subSequence(start, start + count));
            }
            lineCount = editorHighlighter.getLineManager().a();

            org.c.a.a.b_2 textModel = editorHighlighter.getLineManager();
            // The affected lines run from the line holding start to the line holding start +
            // count; the line model's offsets for them bound the sweep below.
            int startLine = textModel.a(start);
            int endLine = textModel.a(start + count);
            int startOffset = textModel.b(startLine);
            int endOffset = textModel.c(endLine);

            // Checked after the buffer update, so the buffer stays in step with the text even when
            // no colouring is done.
            if (!editorHighlighter.canHighlight()) return;
            // Only ForegroundColorSpan instances are swept here; style and background spans are
            // replaced per line inside SpanApplier.
            ForegroundColorSpan[] spans = editable.getSpans(startOffset, endOffset, ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
                editable.removeSpan(span);
            }
            EditorTheme editorTheme = editorView.getEditorTheme();
            spanApplier.highlightSpans(editorHighlighter, editorTheme, spanMap,
                    (Spannable) editable, startLine, endLine);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public Buffer getHighlighter() {
        return editorHighlighter;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void highlightLines(int startLine, int endLine) {
        EditorTheme editorTheme = editorView.getEditorTheme();
        Editable editable = editorView.getEditableText();
        try {
            spanApplier.markErrors(editorHighlighter, editorTheme, spanMap,
                    editable, startLine - 1, endLine - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
