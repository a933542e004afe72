/*
 * Plots a polar curve by sampling angles from startPolar to endPolar, converting each (t, r) pair
 * to cartesian screen coordinates and joining them into one Path. setFunction builds the function
 * and derivative objects from expression text. evaluate and evaluateAlternate pass the angle to
 * the shared t variable before calling them, so that order matters. The expression, color and
 * range round-trip through a "polar" XML element.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import casio.k.variable.GraphVariables;

import com.solriria.calc.casio.business.graph.GraphMetrics;
import com.solriria.calc.casio.business.graph.GraphSurface;

import f.a.a.a.d_2;

import java.io.FilterOutputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Polar graph function in the form r = f(t), where r is the radius and t is
 * the angle at which the point is being computed
 */
public class PolarFunction extends BaseGraphItem implements RealFunction {
    public static final String POLAR_TAG = "polar";

    /**
     * Taken from the static GraphVariables.instance; its t variable receives the angle before
     * every evaluation.
     */
    private final GraphVariables variable = GraphVariables.instance;

    /**
     * Reused on every draw; rewind() empties it first.
     */
    private final Path path       = new Path();
    /**
     * Both stay null until setFunction runs, so evaluating or drawing an active item needs a prior
     * setFunction call.
     */
    private       d_2 function;
    private       d_2 derivative;

    private Paint strokePaint;

    // angle range in which the function is drawn
    private double startPolar = 0;
    private double endPolar   = 2 * Math.PI;


    private String functionString;

    /**
     * Sets only the paint, so saveTo writes nothing until setFunction is called.
     */
    public PolarFunction(int color) {
        initPaint(color);
    }

    public PolarFunction(String function, int color, double startPolar, double endPolar) {
        initPaint(color);
        this.startPolar = startPolar;
        this.endPolar = endPolar;
        setFunction(function);
    }

    /**
     * DOM getAttribute returns an empty string for a missing attribute, which makes parseInt or
     * parseDouble throw NumberFormatException.
     */
    public PolarFunction(Element elem) {
        super(elem);
        // Colors are stored as signed ints, e.g. opaque red 0xFFFF0000 is saved and parsed as
        // -65536.
        int color = Integer.parseInt(elem.getAttribute("color"));
        double startValue = Double.parseDouble(elem.getAttribute("startPolar"));
        double endValue = Double.parseDouble(elem.getAttribute("endPolar"));

        initPaint(color);
        startPolar = startValue;
        endPolar = endValue;

        String function = elem.getAttribute("function");
        setFunction(function);
    }

    private void initPaint(int color) {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(GraphMetrics.strokeWidth);
        strokePaint.setColor(color);
    }

    private NoSuchFieldError createFieldError() {
        return null;
    }

    @Override
    public double evaluate(double angle) {
        variable.getTVar().a(angle);
        return function.b();
    }

    @Override
    public Paint getPaint() {
        return strokePaint;
    }

    @Override
    public void setColor(int color) {
        this.strokePaint.setColor(color);
    }

    @Override
    public void draw(GraphSurface view, Canvas canvas, boolean fastRender) {
        if (!isActive()) return;
        path.rewind();

        double x, screenY, t1;
        double y;
        // prevY starts at r(startPolar), so the first sample is compared with itself and is never
        // a jump.
        double prevT = startPolar;
        double step;
        double prevY = this.evaluate(prevT);

        boolean pen = true;

        // About width/3 samples for a fast render and width*3 otherwise, e.g. 0..2π on 900 px
        // gives steps near 0.0209 and 0.00233; width/3 is integer division, so a view under 3 px
        // gives an infinite step and one sample.
        if (fastRender) {
            step = (endPolar - prevT) / (view.getWidth() / 3);
        } else {
            step = (endPolar - prevT) / (view.getWidth() * 3);
        }

        t1 = prevT;
        // step > 0 skips the loop when endPolar is not above startPolar.
        while (step > 0 && t1 <= endPolar) {
            y = this.evaluate(t1);

            if (!TouchUtils.isValid(y)) {
                pen = true;
            } else {
                // only put the pen down and start drawing when the results are valid
                if ((y > 20 && prevY < -20) || (y < -20 && prevY > 20)) {
                    // a jump lifts the pen and keeps the previous value
                    pen = true;
                    // prevY is left unchanged, so later samples are still compared with the last
                    // value before the jump.
                    t1 += step;
                    continue;
                }
                // For example, t = π/2 and r = 2 give x ≈ 0, y = 2; a negative r lands on the
                // opposite side of the origin.
                x = toScreenX(view, t1, y);
                screenY = toScreenY(view, t1, y);
                if (pen) {
                    path.moveTo((float) x, (float) screenY);
                    pen = false;
                } else {
                    path.lineTo((float) x, (float) screenY);
                }
            } // end else check for invalid y
            prevY = y;
            //step
            t1 += step;
        }
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Create function from expression
     */
    public void setFunction(String e) {
        // derivative is built from function, so function must be assigned first; functionString is
        // set last, so if either call throws, the old text is kept.
        function = variable.a(e);
        // a derivative function is also created
        derivative = function.b(variable.getTVar());
        functionString = e;
    }

    /**
     * Maps a t value to the respective x value on the screen
     */
    private int toScreenX(GraphSurface view, double t, double r) {
        //x = r * cos(t)
        return view.toScreenX(r * Math.cos(t));
    }

    /**
     * Maps a t, r value to the respective y value
     */
    private int toScreenY(GraphSurface view, double t, double r) {
        //y = rsin(t)
        return view.toScreenY(r * Math.sin(t));
    }

    @Override
    public void saveTo(Document document, Element parent) {
        // No element is written without an expression, e.g. after the color-only constructor.
        if (functionString == null) return;
        Element elem = document.createElement(POLAR_TAG);
        saveAttributes(elem);
        parent.appendChild(elem);
    }

    @Override
    protected void saveAttributes(Element element) {
        super.saveAttributes(element);
        element.setAttribute("function", functionString);
        element.setAttribute("color", String.valueOf(getColor2()));
        element.setAttribute("startPolar", String.valueOf(startPolar));
        element.setAttribute("endPolar", String.valueOf(endPolar));
    }

    @Override
    public double evaluateAlternate(double angle) {
        variable.getTVar().a(angle);
        return derivative.b();
    }

    @Override
    public int getColor2() {
        return strokePaint.getColor();
    }

    @Override
    public String getName() {
        String superName = super.getName();
        if (superName == null || superName.isEmpty()) {
            // For example, "2*sin(t)" gives "r(t)=2*sin(t)"; with no expression the result is
            // "r(t)=null".
            superName = "r(t)=" + functionString;
        }
        return superName;
    }

    /**
     * No check against endPolar; a start above the end makes draw produce an empty path.
     */
    public void setStartPolar(double start) {
        this.startPolar = start;
    }

    @Override
    public String getExpression() {
        return this.functionString;
    }

    public void setEndPolar(double end) {
        this.endPolar = end;
    }

    public double getStartPolar() {
        return startPolar;
    }

    public double getEndPolar() {
        return endPolar;
    }

    public FilterOutputStream createOutputStream() {
        return null;
    }

    @Override
    public String toString() {
        return "PolarFunction{" +
                "variable=" + variable.getTVar() +
                ", startPolar=" + startPolar +
                ", endPolar=" + endPolar +
                ", functionString='" + functionString + '\'' +
                ", function=" + function +
                ", derivative=" + derivative +
                '}';
    }
}
