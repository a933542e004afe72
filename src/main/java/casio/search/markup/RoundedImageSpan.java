/*
 * Image span that draws its drawable with a rounded rectangle outline around it. getSize reserves
 * the drawable width plus padding and stores it in width, and draw later reads width for the right
 * edge of the outline. Until getSize runs, width is 0.
 */
package casio.search.markup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedImageSpan extends ImageSpan {
    private final int radius;
    private final int doubleRadius;
    private Float unusedFloat;
    private TypeNotPresentException unusedError;
    private int width;

    public RoundedImageSpan(Drawable drawable, int radius) {
        super(drawable, ALIGN_BOTTOM);

        // Twice radius; the padding in getSize and the drawing offset in draw are both multiples
        // of it.
        this.doubleRadius = radius * 2;
        this.radius = radius;
    }

    protected StringIndexOutOfBoundsException createIndexError() {
        return null;
    }

    protected Character getCharacter() {
        return null;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Drawable b = getDrawable();
        // save and restore keep the translation from affecting the outline drawn afterwards.
        canvas.save();

        // Shifts the drawable so that its bottom sits at the baseline plus the font descent.
        int transY = y - b.getBounds().height() + fontMetricsInt.descent;

        // doubleRadius * 2 is half the extra width added in getSize, which centres the image: with
        // radius 2 the span is 16 wider than the image, and the image starts 8 in.
        canvas.translate(x + doubleRadius * 2, transY);
        b.draw(canvas);
        canvas.restore();

        final Paint paintRectangle = new Paint(paint);
        paintRectangle.setStyle(Paint.Style.STROKE);
        paintRectangle.setStrokeWidth(radius);

        // Inset by radius on each side, which is also the stroke width, running from the font
        // ascent above the baseline down to the font bottom, with each vertical edge pushed out by
        // radius.
        RectF rect = new RectF(x + radius,
                y + fontMetricsInt.ascent - radius,
                x + width - radius,
                y + fontMetricsInt.bottom + radius);

        canvas.drawRoundRect(rect, radius * 2, radius * 2, paintRectangle);
    }


    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        int drawableWidth = getDrawable().getBounds().width();
        // With a 40-wide drawable and radius 2 this gives 40 + 4 * 4 = 56; fm is left unchanged,
        // so the line metrics come from the text.
        this.width = drawableWidth + 4 * doubleRadius;
        return width;
    }
}
