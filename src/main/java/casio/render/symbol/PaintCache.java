/*
 * Creates and caches Android paints for symbol drawing, keyed by text size and style.
 * SymbolMetrics builds it in its constructor and calls updatePaints from setTextSize, which sizes
 * the base paints from the metrics table, empties every cache and seeds the NORMAL entry for the
 * current size. getTextPaint copies the main text paint at the asked size, getErrorTextPaint
 * recolors that copy, and font metrics are remembered per paint object. Copies keep the settings
 * they were made with until a cache is cleared.
 */
package casio.render.symbol;

import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.nio.ReadOnlyBufferException;
import java.util.HashMap;

public class PaintCache implements PaintProvider {

    public TypeNotPresentException typeError;
    public ReadOnlyBufferException bufferError;
    private Iterable items;

    /**
     * Each lookup builds a new Pair of size and style, so hits rely on Pair comparing by value.
     */
    private HashMap<casio.core.array.Pair<Integer, SymbolMetrics.PaintStyle>, TextPaint> textPaintCache;
    private HashMap<casio.core.array.Pair<Integer, SymbolMetrics.PaintStyle>, TextPaint> bufferPaintCache;
    /**
     * Keyed by the paint object; an entry is not refreshed when that paint is changed in place,
     * which is why updatePaints and setTypeface clear it.
     */
    private HashMap<TextPaint, FontMetrics> fontMetricsCache;
    private SymbolMetrics symbolMetrics;

    private Paint normalPaint;
    private Paint strokePaint;
    private TextPaint textPaint;
    private TextPaint errorTextPaint;

    protected ThreadLocal threadPaint;

    /**
     * SymbolMetrics passes itself here before it has filled its size table, so nothing is sized
     * until updatePaints runs.
     */
    public PaintCache(SymbolMetrics symbolMetrics) {
        this.textPaintCache = new HashMap<>();
        this.bufferPaintCache = new HashMap<>();
        this.fontMetricsCache = new HashMap<>();

        this.symbolMetrics = symbolMetrics;
        this.normalPaint = new Paint();
        this.strokePaint = new Paint();
        this.textPaint = new TextPaint();
        this.errorTextPaint = new TextPaint();
    }

    /**
     * bufferPaintCache is emptied too, so error paints made before a size or typeface change are
     * rebuilt on the next request.
     */
    private void clearCaches() {
        this.fontMetricsCache.clear();
        this.textPaintCache.clear();
        this.bufferPaintCache.clear();
    }

    /**
     * Computes metrics on the first request for a paint and returns the stored object afterwards,
     * so callers share one FontMetrics per paint and must not modify it.
     */
    @Override
    public FontMetrics getFontMetrics(TextPaint textPaint) {
        FontMetrics fontMetrics = this.fontMetricsCache.get(textPaint);
        if (fontMetrics == null) {
            fontMetrics = textPaint.getFontMetrics();
            this.fontMetricsCache.put(textPaint, fontMetrics);
        }
        return fontMetrics;
    }

    /**
     * Returns a fresh copy of normalPaint that the caller may change; only ERROR takes the error
     * paint's color, while NORMAL and CONSTANT keep the base color.
     */
    @Override
    public Paint createPaint(SymbolMetrics.PaintStyle paintStyle) {
        Paint paint = new Paint(this.normalPaint);
        switch (paintStyle) {
            case ERROR:
                paint.setColor(this.errorTextPaint.getColor());
                break;
            default:
                break;
        }
        return paint;
    }

    /**
     * Builds on getTextPaint so a CONSTANT entry stays bold and skewed; e.g. (20, CONSTANT) yields
     * a bold, skewed 20px copy in the error color, stored for later calls.
     */
    @Override
    public TextPaint getErrorTextPaint(int textSize, SymbolMetrics.PaintStyle paintStyle) {
        casio.core.array.Pair cacheKey = new casio.core.array.Pair<>(textSize, paintStyle);
        TextPaint textPaint = this.bufferPaintCache.get(cacheKey);
        if (textPaint != null)
            return textPaint;

        textPaint = new TextPaint(this.getTextPaint(textSize, paintStyle));
        textPaint.setColor(this.errorTextPaint.getColor());
        this.bufferPaintCache.put(cacheKey, textPaint);
        return textPaint;
    }

    @Override
    public TextPaint getTextPaint(int textSize, SymbolMetrics.PaintStyle paintStyle) {
        casio.core.array.Pair cacheKey = new casio.core.array.Pair<>(textSize, paintStyle);
        TextPaint textPaint = this.textPaintCache.get(cacheKey);
        if (textPaint != null)
            return textPaint;
        switch (paintStyle) {
            // Fake bold plus a negative skew makes constants lean right like italics.
            case CONSTANT:
                textPaint = new TextPaint(this.textPaint);
                textPaint.setFakeBoldText(true);
                textPaint.setTextSkewX(-0.25f);
                break;
            default:
                textPaint = new TextPaint(this.textPaint);
                break;
        }
        textPaint.setTextSize((float) textSize);
        this.textPaintCache.put(cacheKey, textPaint);
        return textPaint;
    }

    /**
     * Ascent is negative, so descent minus ascent is the full height; e.g. ascent -26.4 and
     * descent 6.9 give 33 after truncation.
     */
    @Override
    public int getTextHeight() {
        FontMetrics fontMetrics = this.getFontMetrics(this.textPaint);
        return (int) (fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    public int getTextHeightFor(TextPaint textPaint) {
        FontMetrics fontMetrics = this.getFontMetrics(textPaint);
        return (int) (fontMetrics.descent - fontMetrics.ascent);
    }

    @Override
    public TextPaint getMainTextPaint() {
        return this.textPaint;
    }

    /**
     * Sets the width on the one shared stroke paint, so a paint obtained for one depth takes the
     * width of the next depth asked for.
     */
    @Override
    public Paint getStrokePaint(int depth) {
        this.strokePaint.setStrokeWidth(this.symbolMetrics.getSizeFor(SymbolMetrics.SizeKey.STROKE_WIDTH, depth));
        return this.strokePaint;
    }

    @Override
    public int getTextSizeFor(int depth) {
        return this.getSizeFor(SymbolMetrics.SizeKey.TEXT_SIZE, depth);
    }

    @Override
    public int getSizeFor(SymbolMetrics.SizeKey sizeKey, int depth) {
        // Subtracts depth line spacings from the rounded base size for any key, floored at the
        // minimum text size; e.g. text size 30, depth 2: 30 - 2 * 1.607 = 26.79, so 26.
        return Math.max((int) (symbolMetrics.getSizeFor(sizeKey) - depth * this.symbolMetrics.getLineSpacing()), this.symbolMetrics.getMinTextSize());
    }

    @Override
    public void updatePaints() {
        // Reads the size table directly, so computeSizes must have run first; the text size is
        // truncated to whole pixels.
        int textSize = (int) this.symbolMetrics.getSizes()[SymbolMetrics.SizeKey.TEXT_SIZE.ordinal()];
        float strokeWidth = this.symbolMetrics.getSizes()[SymbolMetrics.SizeKey.STROKE_WIDTH.ordinal()];
        this.textPaint.setTextSize((float) textSize);
        this.normalPaint.setTextSize((float) textSize);
        this.strokePaint.setTextSize((float) textSize);
        this.normalPaint.setStrokeWidth(strokeWidth);
        this.strokePaint.setStrokeWidth(strokeWidth);
        // Clearing after resizing drops every copy made at the old size; the NORMAL entry is then
        // the main paint itself, not a copy, so a caller changing it changes the main paint.
        this.clearCaches();
        this.textPaintCache.put(new casio.core.array.Pair<>(textSize, SymbolMetrics.PaintStyle.NORMAL), this.textPaint);
        this.fontMetricsCache.put(this.textPaint, this.textPaint.getFontMetrics());
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.textPaint.setTypeface(typeface);
        this.strokePaint.setTypeface(typeface);
        this.normalPaint.setTypeface(typeface);
        this.clearCaches();
    }

    /**
     * Replaces the base paints without clearing any cache, so entries already built keep the
     * previous paints' settings until updatePaints, setTypeface or clearAll runs.
     */
    @Override
    public void setPaints(TextPaint textPaint, TextPaint textPaintError, Paint normalPaint, TextPaint strokePaint) {
        this.textPaint = textPaint;
        this.errorTextPaint = textPaintError;
        this.normalPaint = normalPaint;
        this.strokePaint = strokePaint;
    }

    @Override
    public void clearAll() {
        this.bufferPaintCache.clear();
        this.textPaintCache.clear();
        this.fontMetricsCache.clear();
    }

    protected NumberFormatException createError() {
        return null;
    }
}
