// Stand-in for the highlight range of the jecelyin highlighter: a run of text and the style
// rule that colours it.
package com.jecelyin.editor.v2.highlight;

import com.soltavik.ide.editor.theme.style.StyleRule;

public class HighlightInfo {
    public int startOffset;
    public int endOffset;
    public StyleRule style;

    public HighlightInfo(int startOffset, int endOffset, StyleRule style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
    }
}
