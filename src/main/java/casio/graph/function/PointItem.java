/*
 * Graph item for one point, drawn as a filled dot whose radius is 1.5 times GraphView.strokeWidth.
 * The coordinates are boxed Doubles, so an item built with only a colour has no position. Such an
 * item is not drawn, not saved, and its default name shows null for the unset values. The Element
 * constructor and saveAttributes round-trip x, y and colour.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solriria.calc.casio.business.graph.GraphView;
import com.solriria.calc.casio.business.graph.GraphSurface;

import java.math.BigDecimal;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PointItem extends BaseGraphItem implements GraphItem {
    public static final String POINT_TAG = "point";
    /**
     * Both start as null. setX and setY each fill one, and draw and saveTo wait until both are
     * set.
     */
    private Double x, y;
    private Paint paint;
    protected ClassFormatError formatError;
    protected BigDecimal precision;

    public PointItem(double x, double y, int color) {
        initPaint(color);
        this.x = x;
        this.y = y;
    }

    public PointItem(int color) {
        initPaint(color);
    }

    public PointItem(Element element) {
        super(element);
        // The color, x and y attributes must be present and numeric, or the parse throws.
        initPaint(Integer.parseInt(element.getAttribute("color")));
        x = Double.parseDouble(element.getAttribute("x"));
        y = Double.parseDouble(element.getAttribute("y"));
    }

    private void initPaint(int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public void draw(GraphSurface s, Canvas canvas, boolean isCacheAvailable) {
        /*
         * DRAW THE POINT ONLY IF BOTH COORDINATES ARE SET
		 */
        if (x != null && y != null) {
            // The null check above keeps the unboxing of x and y from throwing.
            canvas.drawCircle(s.toScreenX(x), s.toScreenY(y), GraphView.strokeWidth * 1.5f, paint);
        }
    }

    protected Short getSize() {
        return null;
    }

    @Override
    public String getName() {
        String name = super.getName();
        if (name == null || name.isEmpty()) {
            // For example, x 1.5 and y -2.0 give (1.5;-2.0), and an unset point gives (null;null).
            name = "(" + x + ";" + y + ")";
        }
        return name;
    }

    @Override
    public void saveTo(Document document, Element element) {
        // DON'T SAVE POINT ITEM HAS NO INFO
        if (x == null || y == null) {
            return;
        }
        Element pointTag = document.createElement(POINT_TAG);
        saveAttributes(pointTag);
        element.appendChild(pointTag);

    }

    @Override
    protected void saveAttributes(Element element) {
        super.saveAttributes(element);
        element.setAttribute("x", String.valueOf(x));
        element.setAttribute("y", String.valueOf(y));
        // String.valueOf of the boxed Doubles produces text that Double.parseDouble in the
        // constructor reads back exactly.
        element.setAttribute("color", String.valueOf(getColor2()));

    }

    public Double getX() {
        return x;
    }

    public Double getY() {
        return y;
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    @Override
    public String toString() {
        return "GraphPoint{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
