/*
 * Measures and draws one leaf of an equation layout. Its size is the width and height of getText
 * in a paint chosen by size and token kind, plus paddings, and an exact spec from the parent
 * replaces either dimension. Drawing either writes text at the baseline or strokes a shape inside
 * the padded box, so a shape takes the size of whatever text getText returns.
 */
package casio.equation.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import casio.editor.token.Token;
import casio.engine.token.function.BitOperator;
import casio.expr.node.Constant;
import casio.render.symbol.PaintCache;
import casio.render.symbol.SymbolMetrics;

/**
 * A leaf of the expression layout: one token drawn as text, or a drawn shape (bracket, bar,
 * placeholder box) whose size is taken from a stand-in text.
 */
public class CellView extends View2 {

    /**
     * How the cell is drawn. TEXT draws the text; the others draw a shape over the text's box.
     */
    public enum Style {
        TEXT,
        EMPTY_BLOCK,
        VERTICAL_LINE,
        RIGHT_ARROW,
        DOT,
        HORIZONTAL_LINE,
        LEFT_SQR_BRACKET,
        RIGHT_SQR_BRACKET,
        LEFT_PARENTHESES,
        RIGHT_PARENTHESES,
        /**
         * These three use the big-symbol text size and draw a fixed character, but their width is
         * still measured from getText.
         */
        SUMMATION,
        PRODUCT,
        INTEGRAL
    }

    /**
     * May be null for a pure shape; getText then falls back to the set text or an empty string,
     * and getPaint to the normal paint.
     */
    private final Token token;
    private Style style = Style.TEXT;
    /**
     * When set, this replaces the token's label both for measuring and for drawing TEXT.
     */
    private String text;

    public CellView(SymbolMetrics context) {
        // The cast selects the token constructor, since a bare null would match both two-argument
        // constructors.
        this(context, (Token) null);
    }

    public CellView(SymbolMetrics context, Style style) {
        this(context, (Token) null);
        this.style = style;
    }

    public CellView(SymbolMetrics context, Token token) {
        super(context);
        this.token = token;
    }

    public Token getToken() {
        return token;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The text measured and, for {@link Style#TEXT}, drawn: the one set, else the token's label
     * (a function's shown text, such as ln for Log), else its symbol.
     */
    public String getText() {
        if (text != null) return text;
        if (token instanceof BitOperator) return token.getDisplayText();
        return token != null ? token.getSymbol() : "";
    }

    /**
     * Called before each measure; subclasses set their paddings here.
     */
    public void layoutText() {
    }

    private boolean isBigSymbol() {
        return style == Style.SUMMATION || style == Style.PRODUCT || style == Style.INTEGRAL;
    }

    protected TextPaint getPaint() {
        PaintCache cache = context.getPaintCache();
        // Both sizes are looked up in SymbolMetrics for this view's getOffset value.
        int size = isBigSymbol()
                ? context.getSizeFor(SymbolMetrics.SizeKey.BIG_SYMBOL_SIZE, getOffset())
                : context.getSizeFor(SymbolMetrics.SizeKey.TEXT_SIZE, getOffset());
        SymbolMetrics.PaintStyle paintStyle = token instanceof Constant
                ? SymbolMetrics.PaintStyle.CONSTANT : SymbolMetrics.PaintStyle.NORMAL;
        // A token flagged with an error keeps its size and style but gets the error paint.
        if (token != null && token.getError()) {
            return cache.getErrorTextPaint(size, paintStyle);
        }
        return cache.getTextPaint(size, paintStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so that subclass paddings are already set when they are added below.
        layoutText();
        TextPaint paint = getPaint();
        Paint.FontMetrics fm = context.getPaintCache().getFontMetrics(paint);
        int textWidth = (int) Math.ceil(paint.measureText(getText()));
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        // A bar's height ignores the font: it is the stroke width plus twice the vertical term
        // padding, so a stroke of 2 and a padding of 3 give 8 before the view's paddings.
        if (style == Style.HORIZONTAL_LINE) {
            textHeight = context.getStrokeWidthFor(getOffset())
                    + 2 * context.getSizeFor(SymbolMetrics.SizeKey.VERT_TERM_PADDING, getOffset());
        }
        int width = textWidth + paddingLeft + paddingRight;
        int height = textHeight + paddingTop + paddingBottom;
        // An exact spec overrides the text size; BoxView uses this to stretch brackets to the row
        // height, and RowView to stretch bars to the column width.
        if (MeasureSpecs.MeasureSpec.getMode(widthMeasureSpec) == MeasureSpecs.MeasureSpec.EXACTLY) {
            width = MeasureSpecs.MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpecs.MeasureSpec.getMode(heightMeasureSpec) == MeasureSpecs.MeasureSpec.EXACTLY) {
            height = MeasureSpecs.MeasureSpec.getSize(heightMeasureSpec);
        }
        setRawMeasuredSize(width, height);
    }

    /**
     * Distance from the top to the text baseline. A bar's baseline lies below its middle by half
     * the height of a digit, so a fraction bar sits level with the middle of the text around it.
     */
    @Override
    public int getBaseline() {
        Paint.FontMetrics fm = context.getPaintCache().getFontMetrics(getPaint());
        if (style == Style.HORIZONTAL_LINE) {
            // Taken over the whole measured height, paddings included; a height of 10 and an
            // ascent of -20 give 5 + 7 = 12.
            return getMeasuredHeightRaw() / 2 + (int) (-fm.ascent * 0.35f);
        }
        return paddingTop + (int) Math.ceil(-fm.ascent);
    }

    @Override
    public void draw(Canvas canvas) {
        TextPaint paint = getPaint();
        int w = getMeasuredWidthRaw() - paddingLeft - paddingRight;
        int h = getMeasuredHeightRaw() - paddingTop - paddingBottom;
        float x0 = paddingLeft;
        float y0 = paddingTop;
        Paint stroke = new Paint(paint);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(context.getStrokeWidthFor(getOffset()));
        stroke.setAntiAlias(true);
        switch (style) {
            case TEXT:
            case SUMMATION:
            case PRODUCT:
            case INTEGRAL:
                String s = style == Style.SUMMATION ? "\u2211" : style == Style.PRODUCT ? "\u220f"
                        : style == Style.INTEGRAL ? "\u222b" : getText();
                canvas.drawText(s, x0, getBaseline(), paint);
                break;
            case EMPTY_BLOCK:
                float inset = stroke.getStrokeWidth();
                // Spans 20% to 80% of the height and is inset by one stroke width on each side.
                canvas.drawRect(x0 + inset, y0 + h * 0.2f, x0 + w - inset, y0 + h * 0.8f, stroke);
                break;
            case VERTICAL_LINE:
                canvas.drawLine(x0 + w / 2f, y0, x0 + w / 2f, y0 + h, stroke);
                break;
            case HORIZONTAL_LINE:
                canvas.drawLine(x0, y0 + h / 2f, x0 + w, y0 + h / 2f, stroke);
                break;
            case DOT:
                // Filled with the text paint, with a radius of one and a half stroke widths.
                canvas.drawCircle(x0 + w / 2f, y0 + h / 2f, stroke.getStrokeWidth() * 1.5f, paint);
                break;
            case RIGHT_ARROW:
                float my = y0 + h / 2f;
                canvas.drawLine(x0, my, x0 + w, my, stroke);
                // The two head strokes run to the tip from 70% of the width, 15% of the height
                // above and below the middle.
                canvas.drawLine(x0 + w * 0.7f, my - h * 0.15f, x0 + w, my, stroke);
                canvas.drawLine(x0 + w * 0.7f, my + h * 0.15f, x0 + w, my, stroke);
                break;
            case LEFT_SQR_BRACKET:
            case RIGHT_SQR_BRACKET:
                boolean left = style == Style.LEFT_SQR_BRACKET;
                // With w = 10, a left bracket has its upright at x0 + 3 and its arms reaching x0 +
                // 8; a right bracket mirrors this at x0 + 7 and x0 + 2.
                float inner = left ? x0 + w * 0.3f : x0 + w * 0.7f;
                float outer = left ? x0 + w * 0.8f : x0 + w * 0.2f;
                Path bracket = new Path();
                bracket.moveTo(outer, y0);
                bracket.lineTo(inner, y0);
                bracket.lineTo(inner, y0 + h);
                bracket.lineTo(outer, y0 + h);
                canvas.drawPath(bracket, stroke);
                break;
            case LEFT_PARENTHESES:
            case RIGHT_PARENTHESES:
                boolean open = style == Style.LEFT_PARENTHESES;
                // The oval is one inner width wide, starting a quarter in, and moves half a width
                // left for a closing bracket; the 120 degree arc covers the left side from 120
                // degrees or the right side from -60.
                RectF oval = new RectF(x0 + w * 0.25f, y0, x0 + w * 0.25f + w, y0 + h);
                if (!open) oval.offset(-w * 0.5f, 0);
                canvas.drawArc(oval, open ? 120 : -60, 120, false, stroke);
                break;
        }
    }
}
