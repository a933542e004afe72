/*
 * Represents a curve y = f(x) given as an expression string, drawn as a stroked path and searched
 * for zeros. The expression yields a function object and its derivative with respect to the shared
 * x variable; evaluate and evaluateAlternate both store x into that shared variable and then read
 * one of the two objects, so each result depends on that order. draw samples the function once per
 * screen column, or every third column in fast mode, and findRoots bisects an interval recursively
 * to collect x values where it is close to zero. saveTo writes the expression and color as
 * attributes of an XML element.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import casio.k.variable.GraphVariables;

import com.soltavik.common.util.AppConfig;
import com.solriria.calc.casio.business.graph.GraphSurface;
import com.solriria.calc.casio.business.graph.GraphView;

import f.a.a.a.d_2;

import java.io.ByteArrayInputStream;
import java.io.InvalidObjectException;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * cartesian equation
 */
@SuppressWarnings("WeakerAccess")
public class CartesianFunction extends BaseGraphItem implements RealFunction {
    public InvalidObjectException lastError;
    public static final String TYPE_NAME = "cartesian";
    private static final String TAG = "CartesianFunction";
    /**
     * Shared singleton: the x variable set in evaluate is the same object other graph items use.
     */
    private final GraphVariables variables = GraphVariables.instance;
    /**
     * Reused across draw calls; rewound at the start of each draw rather than reallocated.
     */
    private final Path path = new Path();
    private Paint strokePaint;
    private String expression;
    private d_2 function;
    private d_2 derivative;
    private StringBuffer stringBuffer;

    /**
     * Sets only the paint; expression and function stay null until setFunction is called, as
     * RootMarkers does right after using this constructor.
     */
    public CartesianFunction(int color) {
        initPaint(color);
    }

    public CartesianFunction(String expression, int color) {
        this(color);
        this.expression = expression;
        function = variables.a(expression);
        derivative = function.b(variables.getXVar());
    }

    /**
     * Restores an item written by saveAttributes; the color goes through Integer.parseInt, so a
     * missing or non-numeric color attribute throws NumberFormatException before the function is
     * set.
     */
    public CartesianFunction(Element xmlElement) {
        super(xmlElement);
        int color = Integer.parseInt(xmlElement.getAttribute("color"));
        initPaint(color);
        String function = xmlElement.getAttribute("function");
        setFunction(function);
    }

    private void initPaint(int color) {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(GraphView.strokeWidth);
        strokePaint.setColor(color);
    }

    @Override
    public double evaluate(double x) {
        // Stores x into the shared variable first; function.b() then reads that value, so the two
        // steps must stay in this order.
        variables.getXVar().a(x);
        return function.b();
    }

    @Override
    public Paint getPaint() {
        return strokePaint;
    }

    @Override
    public void setColor(int color) {
        strokePaint.setColor(color);
        notifyListener();
    }

    @Override
    public void draw(GraphSurface c, Canvas canvas, boolean fastMode) {
        if (!isActive()) return;
        // Seeding prevY with the left edge lets the first column take part in the jump test below.
        double prevY = evaluate(c.getMinX());
        final double inMinX = c.getMinX();
        final double inMaxX = c.getMaxX();

        final int pixelWidth = c.getWidth();

        //set start drawing position
        path.rewind();
        // Fast mode samples every third column: a 1080-pixel width gives 360 samples instead of
        // 1080.
        int step = fastMode ? 3 : 1;
        boolean first = true;
        for (int i = 0; i < pixelWidth; i += step) {
            // Maps column i to graph x, offset by one so the last sample lands on maxX: with range
            // -10..10 and 400 pixels, i = 0 gives -9.95 and i = 399 gives 10.
            double x = inMinX + (i + 1) * (inMaxX - inMinX) / pixelWidth;
            double y = evaluate(x);
            //if the next value is NOT valid, move pen, clear previous
            if (!TouchUtils.isInvalid(y) && !(prevY > 15 && y < -15) && !(prevY < -15 && y > 15)) {
                //calculate coordinate component
                int yComponent = c.toScreenY(y);
                // Reached only for a valid y without a jump from above 15 to below -15 or the
                // reverse; a jump such as prevY = 20 then y = -20, as near a pole of tan x, starts
                // a new segment instead of drawing a near-vertical line.
                if (first) {
                    first = false;
                    path.moveTo(i + 1, yComponent);
                } else {
                    path.lineTo(i + 1, yComponent);
                }
            } else {
                // Marks the break: the next valid sample starts a new subpath with moveTo instead
                // of joining this one.
                first = true;
            }
            // prevY takes the raw value even when invalid, so the jump test always compares
            // against the sample just before.
            prevY = y;
        }
        //draw the path
        canvas.drawPath(path, strokePaint);
    }

    void findRoots(List<Double> results, double minX, double maxX, double depth, int minDepth, int maxDepth) {
        // Once the list holds more than 40 entries every further call returns at once, so at most
        // 41 roots are kept.
        if (results.size() > 40) {
            if (AppConfig.DEBUG)
                AppConfig.log(TAG, (Object) "findRoot: maximum number of roots");
            return;
        }
        final double midX = (minX + maxX) / 2;
        double leftY = evaluate(minX);
        double rightY = evaluate(maxX);

        // Below minDepth both halves are searched even without a sign change, so two roots inside
        // one coarse interval are not missed; with minDepth 9 that is 512 equal slices before any
        // pruning.
        if (depth < minDepth) {
            if (!TouchUtils.isInvalid(leftY)) findRoots(results, minX, midX, depth + 1, minDepth, maxDepth);
            if (!TouchUtils.isValid(rightY)) return;
            findRoots(results, midX, maxX, depth + 1, minDepth, maxDepth);
        } else {
            // From minDepth on, an interval whose end values share a sign is dropped; Math.signum
            // gives 0 for an exact zero and NaN never compares equal, so such ends keep the
            // interval alive.
            if (Math.signum(leftY) == Math.signum(rightY)) return;
            if (depth < maxDepth) {
                if (!TouchUtils.isInvalid(leftY)) findRoots(results, minX, midX, depth + 1, minDepth, maxDepth);
                if (!TouchUtils.isValid(rightY)) return;
                // maxX - (maxX - midX) equals midX, so this searches the right half.
                findRoots(results, maxX - (maxX - midX), maxX, depth + 1, minDepth, maxDepth);
            } else {
                // At maxDepth the interval is tiny (a 20-unit range at depth 25 is about 6e-7
                // wide), and an end is accepted only if its value is within 1e-5 of zero; the left
                // end wins when both qualify.
                if (TouchUtils.isValid(leftY) && Math.abs(leftY) <= 1e-5) {
                    results.add(minX);
                } else if (TouchUtils.isValid(rightY) && Math.abs(rightY) <= 1e-5) {
                    results.add(maxX);
                }
            }
        }
    }

    public void setFunction(String functionString) {
        // The derivative is built from the new function with respect to the shared x variable;
        // expression is assigned last, so it changes only when both steps complete.
        this.function = variables.a(functionString);
        this.derivative = function.b(variables.getXVar());
        this.expression = functionString;
    }

    @Override
    public void saveTo(Document document, Element xmlElement) {
        // An item with no expression writes nothing, since there would be no function to restore.
        if (expression == null) return;

        Element functionElement = document.createElement(TYPE_NAME);
        saveAttributes(functionElement);
        xmlElement.appendChild(functionElement);
    }

    @Override
    protected void saveAttributes(Element functionElement) {
        super.saveAttributes(functionElement);
        functionElement.setAttribute("function", expression);
        // Color is stored as the decimal string of the paint's ARGB int, the form the XML
        // constructor reads back with Integer.parseInt.
        functionElement.setAttribute("color", String.valueOf(getColor2()));
    }

    @Override
    public double evaluateAlternate(double x) {
        variables.getXVar().a(x);
        // Same ordering as evaluate, but reads the derivative, giving the slope used for tangents.
        return derivative.b();
    }

    @Override
    public int getColor2() {
        return strokePaint.getColor();
    }

    @Override
    public String getName() {
        String name = super.getName();
        // A null or empty saved name is replaced by a generated one: expression x^2 gives
        // y(x)=x^2.
        if (name == null || name.isEmpty()) {
            //generate
            return "y(x)=" + expression;
        }
        return name;
    }

    @Override
    public String getExpression() {
        return expression;
    }

    protected Short shortValue() {
        return null;
    }

    protected StringBuilder builder() {
        return null;
    }

    public ByteArrayInputStream inputStream() {
        return null;
    }

    @Override
    public String toString() {
        return "CartesianFunction{" +
                "function=" + function +
                ", derivative=" + derivative +
                ", functionString='" + expression + '\'' +
                '}';
    }
}
