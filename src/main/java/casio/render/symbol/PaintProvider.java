/*
 * Interface for the paints and text sizes used in drawing. Text sizes, stroke paints and other
 * sizes are looked up by nesting depth, the others by SizeKey. setPaints and setTypeface replace
 * the base paints and font. What each size is, and what updatePaints and clearAll do, is left to
 * the implementing class.
 */
package casio.render.symbol;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * The paints the expression views draw with, sized for a nesting depth.
 */
public interface PaintProvider {
    Paint.FontMetrics getFontMetrics(TextPaint textPaint);

    Paint createPaint(SymbolMetrics.PaintStyle paintStyle);

    TextPaint getErrorTextPaint(int textSize, SymbolMetrics.PaintStyle paintStyle);

    TextPaint getTextPaint(int textSize, SymbolMetrics.PaintStyle paintStyle);

    int getTextHeight();

    int getTextHeightFor(TextPaint textPaint);

    TextPaint getMainTextPaint();

    Paint getStrokePaint(int depth);

    int getTextSizeFor(int depth);

    int getSizeFor(SymbolMetrics.SizeKey sizeKey, int depth);

    void updatePaints();

    void setTypeface(Typeface typeface);

    void setPaints(TextPaint textPaint, TextPaint textPaintError, Paint normalPaint, TextPaint strokePaint);

    void clearAll();
}
