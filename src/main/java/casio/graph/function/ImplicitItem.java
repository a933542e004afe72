/*
 * Draws the region or boundary described by a comparison between two expressions in x and y, using
 * recursive subdivision of the window into cells. setFunction splits the text at its comparison
 * operator into left and right sides. From the last token it derives which sign to fill and
 * whether boundary cells are painted. A full draw renders into an off-screen bitmap the size of
 * the surface and remembers the window used; a cached draw only scales and shifts that bitmap to
 * the current window. Each evaluation writes the x and y variables of the shared GraphVariables
 * instance.
 */
package casio.graph.function;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.solriria.calc.casio.business.graph.GraphView;
import com.solriria.calc.casio.business.graph.GraphSurface;

import f.a.a.a.d_2;

import java.io.BufferedWriter;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ImplicitItem extends BaseGraphItem implements GraphItem {
    /**
     * Shared instance: signedDifference overwrites its x and y variables on every call, and
     * ParametricItem writes its t variable through the same instance.
     */
    private final casio.k.variable.GraphVariables context = casio.k.variable.GraphVariables.instance;
    private d_2 fxExpression, fyExpression;
    private int expectedSign;
    private boolean hasEqualOperator;
    public static final String IMPLICIT_TAG = "implicit";
    private String functionText;
    private Paint paint;
    /**
     * Window the cache bitmap was rendered for. The full draw records it and the cached draw reads
     * it.
     */
    private double originY, spanY, originX, spanX;
    private Bitmap cache;
    private Canvas cacheCanvas;
    public ArrayIndexOutOfBoundsException boundsError;
    /**
     * These start at 5 and 8, but draw resets them to 6 and to min(9, log2 of the width) before
     * every full render.
     */
    private int subdivisionDepth = 5, detailDepth = 8;

    public ImplicitItem(int color) {
        initPaint(color);
    }

    public ImplicitItem(String function, int color) {
        initPaint(color);
        setFunction(function);
    }

    public ImplicitItem(Element element) {
        super(element);
        initPaint(Integer.parseInt(element.getAttribute("color")));
        setFunction(element.getAttribute("function"));
    }

    /**
     * Sets x and y, then returns the left side's b() value minus the right side's. Only the sign
     * of the result is used by drawCell.
     */
    private double signedDifference(double x, double y) {
        context.getXVar().a(x);
        context.getYVar().a(y);
        return fxExpression.b() - fyExpression.b();
    }

    /**
     * Matched against expectedSign. Under Double.compare, NaN counts as greater than zero and -0.0
     * counts as below zero.
     */
    private int compareToZero(double value) {
        return Double.compare(value, 0);
    }


    /**
     * Quadtree pass over the graph rectangle (x, y, w, h). The first subdivisionDepth levels split
     * without evaluating anything, so a full render reaches 4^6 = 4096 cells before any corner is
     * tested.
     */
    private void drawCell(GraphSurface surface, Canvas canvas, double x, double y, double w, double h, int depth) {
        if (depth < subdivisionDepth) {
            w /= 2D;
            h /= 2D;
            depth++;
            drawCell(surface, canvas, x, y, w, h, depth);
            drawCell(surface, canvas, x + w, y, w, h, depth);
            drawCell(surface, canvas, x, y + h, w, h, depth);
            drawCell(surface, canvas, x + w, y + h, w, h, depth);
            return;
        }

        double ll = signedDifference(x, y + h);
        double ur = signedDifference(x + w, y + h);
        double ul = signedDifference(x, y);
        double lr = signedDifference(x + w, y);
        // When all four corners share a sign, the cell is taken as lying wholly on one side. It is
        // filled at alpha 100 only when that sign equals expectedSign, and it is never split
        // further.
        if (compareToZero(ul) == compareToZero(lr) && compareToZero(ul) == compareToZero(ll) && compareToZero(ul) == compareToZero(ur)) {
            if (compareToZero(ul) == expectedSign) {
                paint.setAlpha(100);
                // y + h is passed as the top edge of the rectangle and y as the bottom edge.
                canvas.drawRect(surface.toScreenX(x), surface.toScreenY(y + h), surface.toScreenX(x + w), surface.toScreenY(y), paint);
            }
            return;
        }
        // Mixed signs mean the boundary crosses the cell. At detailDepth the cell is painted
        // opaque only if hasEqualOperator is set. For example, a width of 1080 gives depth 9, so
        // cells are 1/512 of the window per axis, about 2 px.
        if (depth >= detailDepth) {
            if (hasEqualOperator) {
                paint.setAlpha(255);
                canvas.drawRect(surface.toScreenX(x), surface.toScreenY(y + h), surface.toScreenX(x + w), surface.toScreenY(y), paint);
            }
            return;
        }
        // Otherwise the mixed cell is refined into four quarters one level deeper.
        w /= 2.D;
        h /= 2.D;
        depth++;
        drawCell(surface, canvas, x, y, w, h, depth);
        drawCell(surface, canvas, x + w, y, w, h, depth);
        drawCell(surface, canvas, x, y + h, w, h, depth);
        drawCell(surface, canvas, x + w, y + h, w, h, depth);
    }

    private void initPaint(int color) {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(GraphView.strokeWidth);
    }

    private LineNumberReader createReader() {
        return null;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    /**
     * Unlike BaseGraphItem.setColor, this does not call notifyListener.
     */
    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(GraphSurface s, Canvas canvas, boolean isCacheAvailable) {
        if (isActive()) {
            if (isCacheAvailable) {
                if (cache != null) {
                    canvas.save();
                    double oldWindowSpanX = s.getMaxX() - s.getMinX(), oldWindowSpanY = s.getMaxY() - s.getMinY();
                    // Ratio of the cached span to the current span. Zooming from a span of 20 to a
                    // span of 10 gives a scale of 2.
                    float scaleX = (float) (spanX / oldWindowSpanX), scaleY = (float) (spanY / oldWindowSpanY);

                    /* find differences in quantities and draw with offsets */
                    float dx = (float) (s.getMinX() - originX) / scaleX, dy = (float) (s.getMinY() - originY) / scaleY;
                    // Converts the offset into current-view pixels before scaling. Example: cache
                    // minX -10 and span 20, current minX -5 and span 10, width 1000. Then scale is
                    // 2, dx is 5/2*100 = 250, and the scaled shift of 500 px brings x = -5 (old
                    // pixel 250, scaled to 500) to the left edge.
                    dx *= s.getWidth() / oldWindowSpanX;
                    dy *= s.getHeight() / oldWindowSpanY;
                    // The pivot is the bitmap's bottom-left corner, which is why dy is applied
                    // with a positive sign and dx with a negative one.
                    canvas.scale(scaleX, scaleY, 0, cache.getHeight());
                    canvas.translate(-dx, dy);
                    canvas.drawBitmap(cache, 0, 0, null);
                    canvas.restore();
                }

            } else {
                /* draw regions */
                subdivisionDepth = 6;
                // Caps refinement at 2^detailDepth cells per axis, at most 512. For example, a
                // width of 300 px gives a depth of 8, that is 256 cells.
                detailDepth = (int) Math.min(9, Math.log(s.getWidth()) / Math.log(2));
                originX = s.getMinX();
                originY = s.getMinY();
                spanX = s.getMaxX() - s.getMinX();
                spanY = s.getMaxY() - s.getMinY();
                // A new ARGB_8888 bitmap is created only when the surface size changes, and the
                // old one is recycled. Otherwise the existing bitmap is cleared to transparent.
                if (cache == null || cache.getWidth() != s.getWidth() || cache.getHeight() != s.getHeight()) {
                    if (cache != null) {
                        cache.recycle();
                    }
                    cache = Bitmap.createBitmap(s.getWidth(), s.getHeight(), Bitmap.Config.ARGB_8888);
                    cacheCanvas = new Canvas(cache);
                } else {
                    cache.eraseColor(0);
                }
                // drawCell sets the shared paint's alpha to 100 or 255. Restoring it in finally,
                // even if evaluation throws, keeps getColor2 and the saved color at their earlier
                // alpha.
                int alpha = paint.getAlpha();
                try {
                    drawCell(s, cacheCanvas, originX, originY, spanX, spanY, 0);
                } finally {
                    paint.setAlpha(alpha);
                }
                canvas.drawBitmap(cache, 0, 0, null);
            }
        }
    }

    public void setFunction(String function) {
        // e is built from the whole text only so that its token list can be read below.
        d_2 e = context.a(function);
        // The regex tries <= and >= first, so x<=y splits into [x, y] rather than [x, "", y]. Text
        // with no operator leaves a single element, and args[1] then throws
        // ArrayIndexOutOfBoundsException.
        String[] args = function.split("(<=)|(>=)|=|<|>");
        fxExpression = context.a(args[0]);
        fyExpression = context.a(args[1]);
        int opcount = e.getTokenCount();
        // the token id of the last comparison operator decides the filled side and whether the boundary is drawn
        int lastOp = e.getTokens()[opcount - 1];
        // Trace of the last token: -9 gives no boundary and sign 1; -8 gives no boundary and sign
        // -1; -11 gives boundary and sign 1; -10 gives boundary and sign -1. Any other value gives
        // boundary and sign 0, so a cell is filled only when all four corners are exactly zero.
        hasEqualOperator = lastOp != -8 && lastOp != -9;
        if (lastOp == -9 || lastOp == -11)
            expectedSign = 1;
        else if (lastOp == -8 || lastOp == -10)
            expectedSign = -1;
        else
            expectedSign = 0;

        // Assigned last, so an exception earlier in this method leaves the previous text in place.
        functionText = function;

    }

    @Override
    public void saveTo(Document document, Element element) {
        // An item built with only a colour has no function text and writes no element.
        if (functionText == null) {
            return;
        }
        Element value = document.createElement(IMPLICIT_TAG);
        saveAttributes(value);
        element.appendChild(value);
    }

    @Override
    protected void saveAttributes(Element element) {
        super.saveAttributes(element);
        element.setAttribute("function", functionText);
        // The colour is the paint's full ARGB int, possibly negative, and the Element constructor
        // reads it back with Integer.parseInt.
        element.setAttribute("color", String.valueOf(getColor2()));
    }

    @Override
    public String getName() {
        String name = super.getName();
        if (name == null || name.isEmpty()) {
            name = "f(x,y):" + functionText;
        }
        return name;
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    @Override
    public String toString() {
        return "ImplicitFunction{" +
                "fx=" + fxExpression +
                ", fy=" + fyExpression +
                ", expectedSign=" + expectedSign +
                ", hasEqualOperator=" + hasEqualOperator +
                ", functionString='" + functionText + '\'' +
                '}';
    }

    public String getFunction() {
        return functionText;
    }

    protected InvalidObjectException createError() {
        return null;
    }

    protected BufferedWriter createWriter() {
        return null;
    }
}
