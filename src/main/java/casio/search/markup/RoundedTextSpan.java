/*
 * Replacement span that draws the span's text, minus its first and last characters, inside a
 * rounded rectangle outline. getSize measures the width, widens it to at least the font height
 * when fm is given, and works out a horizontal offset that centres the inner text. draw reads both
 * stored values, so it relies on getSize having run for the same range.
 */
package casio.search.markup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.math.BigDecimal;

public class RoundedTextSpan extends ReplacementSpan {
    public VerifyError unusedError;
    protected BigDecimal unusedDecimal;
    private final int radius;

    private InstantiationError unusedError2;
    private int textOffset;
    private int textWidth;

    public RoundedTextSpan(int radius) {
        this.radius = radius;
    }

    protected BufferedOutputStream openOutput() {
        return null;
    }

    protected Exception createError() {
        return null;
    }

    public Double getDouble() {
        return null;
    }

    protected Exception createException() {
        return null;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();


        final Paint paintRectangle = new Paint(paint);
        paintRectangle.setStyle(Paint.Style.STROKE);
        paintRectangle.setStrokeWidth(radius);

        // Inset horizontally by radius, the stroke width, and running from the ascent to the
        // descent around the baseline, each pushed out by radius.
        RectF rect = new RectF(x + radius,
                y + fontMetricsInt.ascent - radius,
                x + textWidth - radius,
                y + fontMetricsInt.descent + radius);

        canvas.drawRoundRect(rect, radius * 2, radius * 2, paintRectangle);
        // start + 1 and end - 1 leave the first and last characters of the span out of the drawn
        // text.
        canvas.drawText(text, start + 1, end - 1, x + textOffset, y, paint);

    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        try {
            textWidth = (int) paint.measureText(text, start, end);
            // The minimum is the full font line height; without fm it is -1, which no measured
            // width falls below, so the else branch runs.
            int minWidth = (fm != null) ? fm.bottom - fm.top : -1;
            if (textWidth < minWidth) {
                int tmp = textWidth;
                textWidth = minWidth;

                // The offset below applies the cast before dividing, so (tmp - w) is truncated and
                // then halved.
                float w = paint.measureText(text, start + 1, end - 1);
                // Example: measured width 10, minimum 30 and inner width 6 give an offset of 10 +
                // 2 = 12.
                textOffset = (textWidth - tmp) / 2 + (int) (tmp - w) / 2;
            } else {
                //center text
                float w = paint.measureText(text, start + 1, end - 1);
                // A width of 50 with an inner width of 40 gives an offset of 5.
                textOffset = (int) (textWidth - w) / 2;
            }
        } catch (Exception ex) {
            // A span shorter than two characters makes the inner measure throw, because start + 1
            // passes end - 1; the width is then reported as 0 and textOffset keeps its old value.
            textWidth = 0;
        }
        return textWidth;
    }
}
