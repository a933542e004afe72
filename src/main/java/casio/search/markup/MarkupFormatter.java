/*
 * Turns simple inline markup in a SpannableStringBuilder into Android text spans, editing the
 * builder in place. format runs one pass per tag kind, in the order sup, sub, small, double
 * underscore, double asterisk. Each pass calls applyMarkup, which repeatedly finds the first
 * match, swaps it for its inner text carrying a new span, and then scans again from the start.
 */
package casio.search.markup;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import casio.format2.Converter;

import java.io.FileInputStream;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkupFormatter {
    public Cloneable cloneable;
    private NotSerializableException unusedError;

    public VirtualMachineError createVmError() {
        return null;
    }


    /**
     * tagStartLength and tagDivider are the character counts cut from the front and the back of
     * each match: in "x<sup>2</sup>" the match runs from 1 to 13, and subSequence(6, 7) keeps "2".
     */
    private void applyMarkup(Pattern pattern, final int tagStartLength, final int tagDivider, SpannableStringBuilder content,
            Converter<Object, Object> valueConverter) {
        // The (.*?) in each pattern is non-greedy and . does not match line breaks, so an opening
        // tag pairs with the nearest closing tag on the same line.
        Matcher matcher = pattern.matcher(content);
        while (matcher != null) {
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                SpannableString spannableString = new SpannableString(
                        content.subSequence(start + tagStartLength, end - tagDivider));
                // convert is called once per match, so every region gets its own span object.
                spannableString.setSpan(valueConverter.convert(null), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.replace(start, end, spannableString);
                // The replacement shortens the text and makes the old match positions stale, so a
                // fresh matcher starts again from index 0.
                matcher = pattern.matcher(content);
            } else {
                // The loop ends only when no match is left.
                matcher = null;
            }
        }
    }

    public void format(SpannableStringBuilder to) {
        //apply superscript
        applyMarkup(Pattern.compile("<sup>(.*?)</sup>"), 5, 6, to, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new SuperscriptSpan();
            }
        });
        applyMarkup(Pattern.compile("<sub>(.*?)</sub>"), 5, 6, to, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new SubscriptSpan();
            }
        });
        applyMarkup(Pattern.compile("<small>(.*?)</small>"), 7, 8, to, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                // 0.75f draws the enclosed text at three quarters of the surrounding size.
                return new RelativeSizeSpan(0.75f);
            }
        });
        applyMarkup(Pattern.compile("__(.*?)__"), 2, 2, to, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new UnderlineSpan();
            }
        });
        // The asterisks are escaped because * is a regex quantifier.
        applyMarkup(Pattern.compile("\\*\\*(.*?)\\*\\*"), 2, 2, to, new Converter<Object, Object>() {
            @Override
            public Object convert(Object from) {
                return new StyleSpan(Typeface.BOLD);
            }
        });


    }

    protected FileInputStream openInput() {
        return null;
    }

    public NotActiveException createNotActiveError() {
        return null;
    }

}
