/*
 * Derives a table of drawing sizes from one text size and keeps the PaintCache and number format
 * used with it. setTextSize fills the table, scaling each entry from its value at a text size of
 * 28, then asks the PaintCache to resize its paints. Sizes for nested content come from getSizeFor
 * with a depth, which shrinks the text size by one line spacing per level.
 */
package casio.render.symbol;

/**
 * 负责管理符号相关尺寸等相关属性:
 *     - 在改变文字大小的时候重计算各种大小;
 *     - 持有数字格式;
 *     - 持有PaintCache, 管理各个Paint
 */
public class SymbolMetrics{

    public static enum SizeKey{
        HOR_ROOT_PADDING, VERT_ROOT_PADDING, STROKE_WIDTH, TEXT_SIZE, TEXT_MIN_WIDTH,
        HOR_TEXT_PADDING, BIG_SYMBOL_SIZE, SMALL_SYMBOL_SIZE, HOR_SYMBOL_PADDING,
        HOR_BRACKET_PADDING, VERT_TERM_PADDING, HEADER_PADDING, MATRIX_COLUMN_PADDING,
        MIN_TEXT_SIZE
    }

    public static enum PaintStyle{
        NORMAL, ERROR, CONSTANT
    }

    private float[] sizes;
    private float lineSpacing;

    private float scale;

    private PaintCache paintCache;
    private TextFormat numberFormat;

    public SymbolMetrics(DimensionConverter constants){
        this.numberFormat = new TextFormat('.', null, null);
        this.paintCache = new PaintCache(this);
        // Pixels per unit from the converter, or 1 without one; it sets the minimum text size and
        // the lowest value getSizeFor(key, depth) returns.
        this.scale = (constants != null) ? constants.toPixels(1) : 1;
        this.setTextSize(30);
    }

    public PaintCache getPaintCache(){
        return this.paintCache;
    }

    public TextFormat getNumberFormat(){
        return this.numberFormat;
    }

    public float[] getSizes(){
        return this.sizes;
    }

    private void computeSizes(float textSize){
        this.sizes = new float[SizeKey.values().length];

        // Each size is its value at text size 28 times textSize / 28; e.g. at the starting size
        // 30, STROKE_WIDTH is 2 * 30 / 28, about 2.14.
        this.sizes[SizeKey.TEXT_SIZE.ordinal()] = 28f * textSize / 28f;
        this.sizes[SizeKey.TEXT_MIN_WIDTH.ordinal()] = (float) 20 * textSize / 28f;
        float horPadding = 4f * textSize / 28f;
        this.sizes[SizeKey.HOR_SYMBOL_PADDING.ordinal()] = horPadding;
        this.sizes[SizeKey.STROKE_WIDTH.ordinal()] = (float) 2 * textSize / 28f;
        this.sizes[SizeKey.BIG_SYMBOL_SIZE.ordinal()] = 36f * textSize / 28f;
        this.sizes[SizeKey.SMALL_SYMBOL_SIZE.ordinal()] = (float) 18 * textSize / 28f;
        this.sizes[SizeKey.VERT_TERM_PADDING.ordinal()] = horPadding;
        float horRootPadding = 10f * textSize / 28f;
        this.sizes[SizeKey.HOR_ROOT_PADDING.ordinal()] = horRootPadding;
        this.sizes[SizeKey.VERT_ROOT_PADDING.ordinal()] = 5.9f * textSize / 28f;
        this.sizes[SizeKey.HOR_TEXT_PADDING.ordinal()] = 3f * textSize / 28f;
        this.sizes[SizeKey.HOR_BRACKET_PADDING.ordinal()] = horPadding;
        this.sizes[SizeKey.HEADER_PADDING.ordinal()] = (float) 20 * textSize / 28f;
        this.sizes[SizeKey.MATRIX_COLUMN_PADDING.ordinal()] = horRootPadding;
        this.lineSpacing = 1.5f * textSize / 28f;
        // Unlike the other entries, the minimum text size follows the pixel scale, not the text
        // size.
        this.sizes[SizeKey.MIN_TEXT_SIZE.ordinal()] = 8f * this.scale;
    }

    public int getMinTextSize(){
        return (int) this.sizes[SizeKey.MIN_TEXT_SIZE.ordinal()];
    }

    public int getSizeFor(SizeKey sizeKey){
        float value = sizes[sizeKey.ordinal()] * 1.0f;
        return Math.round(value);
    }

    public int getSizeFor(SizeKey sizeKey, int depth){
        // Shrinks the text size by depth line spacings, not below the minimum, and scales the key
        // by the same ratio; e.g. size 30, depth 2: 26.79 / 30 is about 0.893, so STROKE_WIDTH
        // 2.14 becomes 1.91, which with a pixel scale of 1 truncates to 1.
        float textSize = (float) Math.max(sizes[SizeKey.TEXT_SIZE.ordinal()] - depth * this.getLineSpacing(), (float) this.getMinTextSize());
        float scale = textSize / sizes[SizeKey.TEXT_SIZE.ordinal()];
        return (int) Math.max(sizes[sizeKey.ordinal()] * scale, this.scale);
    }

    public void setTextSize(int textSize){
        // The table must be filled first because updatePaints reads it.
        this.computeSizes((float) textSize);
        this.paintCache.updatePaints();
    }

    public float getLineSpacing(){
        return lineSpacing;
    }

    public int getStrokeWidthFor(int depth){
        return this.getSizeFor(SizeKey.STROKE_WIDTH, depth);
    }

    private InstantiationError createError() {
        return null;
    }
}
