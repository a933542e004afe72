/*
 * Graph item that draws nothing. On its first draw call it sets the surface window to its stored x
 * and y ranges, and after that it stays inert. The bounds are fixed at construction, either from
 * numbers or from the minX, maxX, minY and maxY attributes of a bounds element. saveTo writes them
 * back together with the base name and active attributes.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solriria.calc.casio.business.graph.GraphSurface;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BoundsItem extends BaseGraphItem implements GraphItem {
    public static final String BOUNDS_TAG = "bounds";
    private final double minX;
    private final double maxX;
    private final double minY;
    private final double maxY;
    /**
     * Set by the first draw, so the window is applied once per item and later draws leave the
     * surface's window alone.
     */
    private boolean applied = false;

    public BoundsItem(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public BoundsItem(Element element) {
        super(element);
        // Each bound must be present and numeric. The String.valueOf output from saveAttributes
        // parses back exactly with parseDouble.
        minX = Double.parseDouble(element.getAttribute("minX"));
        maxX = Double.parseDouble(element.getAttribute("maxX"));
        minY = Double.parseDouble(element.getAttribute("minY"));
        maxY = Double.parseDouble(element.getAttribute("maxY"));
    }

    @Override
    public Paint getPaint() {
        return null;
    }

    @Override
    public void draw(GraphSurface surface, Canvas canvas, boolean isCacheAvailable) {
        if (!applied) {
            applied = true;
            // The arguments go in the order minX, minY, maxX, maxY, which differs from the
            // constructor's minX, maxX, minY, maxY. This draw ignores isActive.
            surface.setWindow(minX, minY, maxX, maxY, 1, 1);
        }
    }

    @Override
    public void saveTo(Document document, Element element) {
        Element boundsTag = document.createElement(BOUNDS_TAG);
        saveAttributes(boundsTag);
        element.appendChild(boundsTag);
    }

    @Override
    protected void saveAttributes(Element element) {
        super.saveAttributes(element);
        element.setAttribute("minX", String.valueOf(minX));
        element.setAttribute("maxX", String.valueOf(maxX));
        element.setAttribute("minY", String.valueOf(minY));
        element.setAttribute("maxY", String.valueOf(maxY));
    }

    public NoSuchFieldError createError() {
        return null;
    }

    @Override
    public int getColor2() {
        return 0;
    }
}
