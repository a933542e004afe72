package com.soltavik.ide.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.jecelyin.editor.v2.a_2;
import com.soltavik.ide.editor.SyntaxHighlighter;
import com.soltavik.ide.editor.theme.style.EditorTheme;

/**
 * The code editor: monospaced text in the chosen editor theme, coloured by the syntax
 * highlighter (its document), line numbers in a gutter, and completion of the word at the
 * cursor from the adapter that the owner sets.
 */
public class CodeEditor extends AppCompatMultiAutoCompleteTextView {
    private final EditorTheme editorTheme;
    private final SyntaxHighlighter document;
    private final Paint gutterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int initLineNumber = 1;

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        editorTheme = EditorTheme.find(a_2.a(context).j().n());
        setTextColor(editorTheme.getTextColor());
        setTypeface(Typeface.MONOSPACE);
        setTokenizer(new WordTokenizer());
        gutterPaint.setTypeface(Typeface.MONOSPACE);
        gutterPaint.setColor(editorTheme.getDividerStyle().getColor());
        document = new SyntaxHighlighter(context, this);
    }

    public SyntaxHighlighter getDocument() {
        return document;
    }

    public EditorTheme getEditorTheme() {
        return editorTheme;
    }

    /** Puts the text in place of the selection (at the cursor when nothing is selected). */
    public void insert(String text) {
        Editable editable = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, text);
    }

    /** The number shown beside the first line. */
    public void setInitLineNumber(int number) {
        initLineNumber = number;
        setPadding((int) (getTextSize() * 2), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getLayout() == null) return;
        gutterPaint.setTextSize(getTextSize() * 0.7f);
        int lines = getLineCount();
        int number = initLineNumber;
        for (int line = 0; line < lines; line++) {
            int start = getLayout().getLineStart(line);
            // A wrapped line continues its number; only lines after a line break get the next one.
            if (line == 0 || getText().charAt(start - 1) == '\n') {
                float y = getLayout().getLineBaseline(line) + getExtendedPaddingTop();
                canvas.drawText(String.valueOf(number++), getScrollX() + 4, y, gutterPaint);
            }
        }
    }

    /** Completes the word of letters, digits and $ at the cursor, leaving the text around it. */
    static class WordTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        private static boolean isWordChar(char c) {
            return Character.isLetterOrDigit(c) || c == '$';
        }

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int start = cursor;
            while (start > 0 && isWordChar(text.charAt(start - 1))) start--;
            return start;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int end = cursor;
            while (end < text.length() && isWordChar(text.charAt(end))) end++;
            return end;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text;
        }
    }
}
