/*
 * Applies Android text spans for syntax colouring and error marking to editable text. spanMap maps
 * each line index to the spans last set on that line. Every method that sets spans first removes
 * the spans recorded for a line and then records the new ones, so running again over a range
 * replaces spans instead of stacking them. For colouring, highlightSpans asks the Buffer to
 * tokenize each line, collectSpans merges neighbouring tokens of the same rule into ranges, and
 * applySpans sets foreground, font-style and background spans for those ranges. markErrors instead
 * covers each line's trimmed text with the theme's error rule.
 */
package com.soltavik.ide.editor;

import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.util.AppConfig;
import com.soltavik.ide.editor.theme.style.EditorTheme;
import com.soltavik.ide.editor.theme.style.StyleRule;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.jecelyin.editor.v2.highlight.Buffer;
import com.jecelyin.editor.v2.highlight.HighlightInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.c.a.a.b.i;

public class SpanApplier {
    /**
     * Lines run from startLine to endLine inclusive, as 0-based indexes; startLine itself serves
     * as the loop counter. When ignoreTrim is false, leading and trailing whitespace is excluded:
     * with start 0 and end 6, and characters 0, 1 and 5 being whitespace, the loops leave start 2
     * and end 5.
     */
    public void markErrors(Buffer editorHighlighter, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap, Editable editable, int startLine, int endLine, boolean ignoreTrim) {
        // One object is reused for every line and passed to getLineText before its fields are
        // read.
        org.c.a.a.d_2 lineResult = new org.c.a.a.d_2();
        for (; startLine <= endLine; ++startLine) {
            // Earlier spans for the line are removed first; the map entry is dropped even when no
            // new spans follow.
            ArrayList<? extends CharacterStyle> previous = spanMap.remove(startLine);
            if (previous != null) {
                for (CharacterStyle span : previous) {
                    editable.removeSpan(span);
                }
            }
            editorHighlighter.getLineText(startLine, lineResult);
            int start = lineResult.b;
            int end = lineResult.b + lineResult.c;
            if (!ignoreTrim) {
                while (start < end && Character.isWhitespace(lineResult.charAt(start))) {
                    ++start;
                }
                while (start < end && Character.isWhitespace(lineResult.charAt(end - 1))) {
                    --end;
                }
            }
            // Skipped when the range is empty or all whitespace, which leaves the line with no
            // spans and no map entry.
            if (start < end) {
                // start and end are line-relative, so lineStart is added to both before they are
                // used as positions in editable.
                int lineStart = editorHighlighter.getLineManager().b(startLine);
                ArrayList<CharacterStyle> synSpans = new ArrayList<>(2);

                // style rule used for marking error lines
                final StyleRule styleRule = editorTheme.getStyleRules()[7];
                org.c.a.a.a.a_2 style = styleRule.getFontStyle();
                // The font style span is optional, while an ErrorSpan in the rule's color is
                // always added for a non-empty range.
                if (style != null) {
                    StyleSpan fontStylespn = new StyleSpan(style.a());
                    synSpans.add(fontStylespn);
                    editable.setSpan(fontStylespn, lineStart + start, lineStart + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ErrorSpan errorSpan = new ErrorSpan(styleRule.getColor());
                synSpans.add(errorSpan);
                editable.setSpan(errorSpan, start + lineStart, lineStart + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Both spans are recorded so that the next call over this line can remove them.
                spanMap.put(startLine, synSpans);
            }
        }
    }

    /**
     * Returns without touching any span when the buffer reports that it cannot highlight. For each
     * line in the inclusive range, tokens from markTokens become merged ranges that then replace
     * that line's previous spans.
     */
    public void highlightSpans(Buffer editorHighlighter, EditorTheme editorTheme,
                               HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap,
                               Spannable spannable, int startLine, int endLine) {
        if (!editorHighlighter.canHighlight()) return;

        StyleRule[] ruleSet = editorTheme.getStyleRules();

        for (int line = startLine; line <= endLine; line++) {
            // A new container is made for each line, so a line's tokens are never added to the
            // previous line's container.
            org.c.a.a.b.a_2 hc = new org.c.a.a.b.a_2();
            editorHighlighter.markTokens(line, hc);
            i styleNode = hc.a();

            ArrayList<HighlightInfo> spanList = new ArrayList<>();
            collectSpans(ruleSet, editorHighlighter, line, styleNode, spanList);
            applySpans(spannable, line, spanList, spanMap);
        }
    }

    /**
     * Offsets in spanList are absolute positions in cs. An end past cs.length() is logged and
     * clamped to the length; a range that is then empty or inverted is logged and skipped. With
     * length 12, the range 10..15 becomes 10..12, while 14..15 becomes 14..12 and is dropped.
     */
    private void applySpans(Spannable cs, int line, ArrayList<HighlightInfo> spanList,
                            HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap) {
        ArrayList<? extends CharacterStyle> oldSpans = spanMap.remove(line);
        if (oldSpans != null) {
            for (CharacterStyle span : oldSpans) {
                cs.removeSpan(span);
            }
        }

        int maxLength = cs.length();
        ArrayList<CharacterStyle> lineSpans = new ArrayList<>(spanList.size());
        for (HighlightInfo hi : spanList) {
            if (hi.endOffset > maxLength) {
                AppConfig.log(String.format("assert hi.endOffset %d > maxLength %d", hi.endOffset, maxLength));
                hi.endOffset = maxLength;
            }

            if (hi.startOffset >= hi.endOffset) {
                AppConfig.log(String.format("hi.startOffset %d >= hi.endOffset %d", hi.startOffset, hi.endOffset));
                continue;
            }

            // Every kept range gets a foreground span; a style span is added only when a font
            // style exists and its a() value is nonzero, and a background span only when the
            // background color is nonzero.
            ForegroundColorSpan csFront = new ForegroundColorSpan(hi.style.getColor());
            cs.setSpan(csFront, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            lineSpans.add(csFront);

            if (hi.style.getFontStyle() != null && hi.style.getFontStyle().a() != 0) {
                StyleSpan styleSpan = new StyleSpan(hi.style.getFontStyle().a());
                cs.setSpan(styleSpan, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                lineSpans.add(styleSpan);
            }

            if (hi.style.getBackgroundColor() != 0) {
                BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(hi.style.getBackgroundColor());
                cs.setSpan(backgroundSpan, hi.startOffset, hi.endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                lineSpans.add(backgroundSpan);
            }
        }
        // The entry is replaced even when lineSpans is empty, so the map holds exactly what this
        // call set.
        spanMap.put(line, lineSpans);
    }

    // Walks the token chain of a line; adjacent tokens with the same rule are merged.
    private void collectSpans(StyleRule[] ruleSet, Buffer editorHighlighter, int row, i s, ArrayList<HighlightInfo> spanList) {
        // Token positions are line-relative; this offset makes them absolute in the buffer.
        int lineStart = editorHighlighter.getLineManager().b(row);
        // a token id of 127 ends the chain
        while (s.b != 127) {

            // For lineStart 100, c 4 and d 3, the range is 104..107.
            int start = s.c + lineStart;
            int end = s.c + lineStart + s.d;
            // The token id indexes ruleSet directly, so every id met before 127 must be below
            // ruleSet.length.
            StyleRule rule = ruleSet[s.b];
            // The chain advances before the null check, so a token without a rule is skipped
            // without stalling the loop.
            s = s.f;
            if (rule == null) continue;
            HighlightInfo hi;
            // A token extends the last range only when its rule is equal and it starts exactly
            // where that range ends: 104..107 and 107..110 with the same rule become 104..110. A
            // skipped token in between leaves a gap, so the tokens on either side of it stay
            // separate.
            if (spanList.isEmpty()) {
                hi = new HighlightInfo(start, end, rule);
            } else {
                hi = spanList.get(spanList.size() - 1);
                if (hi.style.equals(rule) && hi.endOffset == start) {
                    hi.endOffset = end;
                    continue;
                }

                hi = new HighlightInfo(start, end, rule);
            }
            spanList.add(hi);
        }
    }


    /**
     * The body is empty: it takes the same arguments as markErrors but changes neither the spans
     * nor spanMap.
     */
    public void skipHighlight(Buffer editorHighlighter, EditorTheme editorTheme, HashMap<Integer, ArrayList<? extends CharacterStyle>> spanMap, Spannable editable, int startLine, int endLine, boolean ignoreTrim) {

    }
}
