/*
 * Draws the curve x(t), y(t) by sampling t from startT to endT and joining the screen points into
 * one Path. The path is broken wherever a value is not finite or jumps across the -20..20 band.
 * Both expressions are built through the shared GraphVariables instance, and each evaluation first
 * writes t into its t variable. The cache flag passed to draw chooses between coarse and fine
 * sampling. The Element constructor and saveAttributes round-trip both expressions, the colour and
 * the t range.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.solriria.calc.casio.business.graph.GraphView;
import com.solriria.calc.casio.business.graph.GraphSurface;

import f.a.a.a.d_2;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParametricItem extends BaseGraphItem implements GraphItem {
    public static final String PARAMETRIC_TAG = "parametric";
    /**
     * The paint and the path are created once per item, and draw rewinds the path rather than
     * allocating a new one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final casio.k.variable.GraphVariables context = casio.k.variable.GraphVariables.instance;
    private String functionYString;
    private String functionXString;
    private d_2 paramX, paramY;
    /**
     * The -20..20 range is the default kept by the colour-only constructor.
     */
    private double startT = -20;
    private double endT = 20;
    protected NumberFormatException parseError;

    public ParametricItem(int color) {
        initPaint(color);
    }

    public ParametricItem(int color, String x, String y, double startT, double endT) {
        initPaint(color);
        this.startT = startT;
        this.endT = endT;
        setFunctionX(x);
        setFunctionY(y);
    }

    public ParametricItem(Element element) {
        super(element);
        initPaint(Integer.parseInt(element.getAttribute("color")));
        String startString;
        // An element with a starT attribute is read from it; otherwise startT is used.
        // saveAttributes writes only startT.
        if (element.hasAttribute("starT")) {
            startString = "starT";
        } else {
            startString = "startT";
        }
        // A missing or non-numeric startT or endT makes parseDouble throw NumberFormatException.
        startT = Double.parseDouble(element.getAttribute(startString));
        endT = Double.parseDouble(element.getAttribute("endT"));
        String functionX = element.getAttribute("functionX");
        String functionY = element.getAttribute("functionY");
        setFunctionX(functionX);
        setFunctionY(functionY);
    }

    private void initPaint(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphView.strokeWidth);
        paint.setColor(color);
    }

    private ProcessBuilder createBuilder() {
        return null;
    }

    private NoSuchFieldError createError() {
        return null;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    public void setStartT(double startT) {
        this.startT = startT;
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void draw(GraphSurface s, Canvas canvas, boolean isCacheAble) {
        if (isActive()) {
            // Seeds lastX and lastY so the first loop sample, taken again at startT, has a
            // predecessor equal to itself and never counts as a jump.
            double lastX = evaluateX(startT);
            double lastY = evaluateY(startT);

            // rewind drops the previous frame's segments while keeping the Path's internal storage
            // for reuse.
            path.rewind();

            int screenWidth;
            // fewer samples while the cache is used, more for a full redraw
            if (isCacheAble) {
                screenWidth = s.getWidth() / 3;
            } else {
                screenWidth = s.getWidth() * 3;
            }

            // With width 1080 and the range -20..20, a full draw takes 3240 steps of about 0.0123,
            // while a cached draw takes 360 steps of about 0.111.
            double increment = (endT - startT) / screenWidth;

            boolean moveTo = true;
            // increment > 0 skips sampling when endT is not above startT. With a screenWidth of 0
            // the increment is infinite, so only startT is sampled.
            for (double i = startT; increment > 0 && i <= endT; i += increment) {
                double x = evaluateX(i);
                double y = evaluateY(i);
                /* break the path on invalid x and on jumps across -20..20 */
                if (TouchUtils.isInvalid(x) || TouchUtils.isInvalid(y) || (lastX > 20 && x < -20)) {
                    // A jump means the previous value lies beyond 20 and the next below -20, or
                    // the reverse, in either coordinate, for example x going from 25 to -30. The
                    // next valid point then starts a new subpath instead of a line across the
                    // screen.
                    moveTo = true;
                } else if (lastX < -20 && x > 20) {
                    moveTo = true;
                } else if (lastY > 20 && y < -20) {
                    moveTo = true;
                } else if (lastY < -20 && y > 20) {
                    moveTo = true;
                } else {
                    // The screen coordinates are ints, so path points snap to whole pixels.
                    int screenX = s.toScreenX(x),
                            screenY = s.toScreenY(y);
                    if (moveTo) {
                        path.moveTo(screenX, screenY);
                    } else {
                        path.lineTo(screenX, screenY);
                    }
                    moveTo = false;
                }
                // lastX and lastY advance even for invalid samples. A NaN predecessor makes every
                // jump test false, and the moveTo already set makes the next finite point start a
                // new subpath.
                lastX = x;
                lastY = y;
            }

            canvas.drawPath(path, paint);
        }
    }

    public void setFunctionX(String function) {
        // Each setter replaces one expression and its text, and draw uses whichever pair is
        // current.
        paramX = context.a(function);
        functionXString = function;
    }

    public void setFunctionY(String function) {
        paramY = context.a(function);
        functionYString = function;
    }

    /**
     * evaluateX and evaluateY each write t before reading b(), so calling both at the same t gives
     * matching coordinates despite the shared variable.
     */
    private double evaluateY(double i) {
        context.getTVar().a(i);
        return paramY.b();
    }

    private double evaluateX(double i) {
        context.getTVar().a(i);
        return paramX.b();
    }

    @Override
    public void saveTo(Document document, Element element) {
        // Nothing is written until both expressions exist, so an item built with only a colour
        // saves no element.
        if (functionXString == null || functionYString == null) {
            return;
        }
        Element value = document.createElement(PARAMETRIC_TAG);
        saveAttributes(value);
        element.appendChild(value);
    }

    public String getFunctionX() {
        return functionXString;
    }

    public String getFunctionY() {
        return functionYString;
    }

    @Override
    protected void saveAttributes(Element element) {
        super.saveAttributes(element);
        element.setAttribute("functionX", functionXString);
        element.setAttribute("functionY", functionYString);
        // Records the t variable's name; the Element constructor does not read this attribute
        // back.
        element.setAttribute("variable", context.getTVar().getName());
        element.setAttribute("color", String.valueOf(getColor2()));
        element.setAttribute("startT", String.valueOf(startT));
        element.setAttribute("endT", String.valueOf(endT));
    }

    @Override
    public int getColor2() {
        return paint.getColor();
    }

    public double getStartT() {
        return startT;
    }

    public void setEndT(double endT) {
        this.endT = endT;
    }

    public double getEndT() {
        return endT;
    }

    @Override
    public String getName() {
        String name = super.getName();
        if (name == null || name.isEmpty()) {
            name = "x(t);y(t):" + functionXString + ";" + functionYString;
        }
        return name;
    }

    @Override
    public String toString() {
        return "ParametricFunction{" +
                "variable=" + context.getTVar() +
                ", functionYString='" + functionYString + '\'' +
                ", functionXString='" + functionXString + '\'' +
                ", paramX=" + paramX +
                ", paramY=" + paramY +
                ", startT=" + startT +
                ", endT=" + endT +
                '}';
    }

    protected BufferUnderflowException createUnderflow() {
        return null;
    }

    public UnsupportedEncodingException createEncodingError() {
        return null;
    }
}
