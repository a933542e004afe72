/*
 * Draws the tangent line of a function at the point last touched, with a label giving x and the
 * slope there. onTouch converts the touch to graph x and stores the function value and its
 * alternate evaluation as slope; draw uses these stored values, so nothing appears until a touch
 * sets a nonzero slope. The line reuses the function's paint with a dash effect and is extended
 * across the full screen height.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.solriria.calc.casio.business.graph.GraphSurface;
import com.solriria.calc.casio.business.graph.GraphView;

import java.io.BufferedReader;
import java.nio.ReadOnlyBufferException;

public class TangentMarker extends BaseGraphItem implements TouchableItem {
    protected IllegalMonitorStateException stateError;
    private final RealFunction function;
    private double touchX;
    private double touchY;
    private double slope;
    private Appendable appendable;
    private Number number;
    private Paint linePaint;
    private Paint textPaint;
    private final Rect textBounds = new Rect();
    protected String label;

    public TangentMarker(RealFunction function) {
        this.function = function;
        // Copies the function's paint so adding the dash effect does not change how the curve
        // itself is drawn.
        linePaint = new Paint(function.getPaint());
        // Dashes 15 pixels on and 5 off, starting 15 into the pattern.
        linePaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 15f));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(GraphView.textSize);
        textPaint.setColor(function.getPaint().getColor());
    }

    private ReadOnlyBufferException readOnlyError() {
        return null;
    }

    private BufferedReader reader() {
        return null;
    }

    private Boolean booleanValue() {
        return null;
    }

    @Override
    public Paint getPaint() {
        return linePaint;
    }

    @Override
    public void onTouch(GraphView graph, MotionEvent e) {
        touchX = graph.toGraphX(e.getX());
        touchY = function.evaluate(touchX);
        slope = function.evaluateAlternate(touchX);
    }

    @Override
    public void draw(GraphSurface c, Canvas canvas, boolean fastMode) {
        if (!isActive()) return;
        if (!function.isActive()) return;
        // A zero slope would divide by zero below, so a horizontal tangent is simply not drawn.
        if (slope == 0) return;
        long x = Math.round(touchX * 1000);
        long fx = Math.round(10000 * slope);
        // Solves touchY + slope(X - touchX) = Y for the bottom edge (minY) and, next line, the top
        // edge (maxY): touch (1, 1) with slope 2 and y range -5..5 gives X = -2 and X = 3.
        int pixelStartX = c.toScreenX(touchX + (c.getMinY() - touchY) / slope);
        int pixelStopX = c.toScreenX(touchX + (c.getMaxY() - touchY) / slope);
        // Bottom screen y is the view height and top is 0, matching the minY and maxY ends
        // computed above.
        canvas.drawLine(pixelStartX, c.getHeight(), pixelStopX, 0, linePaint);

        // x is rounded to three decimals and the slope to four: touchX 1.23456 and slope 0.123456
        // give f'(1.235)=0.1235.
        String label = "f'(" + (double) x / 1000 + ")=" + (double) fx / 10000;
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        // Drawn at a fixed place near the top-left corner, baseline three text heights down.
        canvas.drawText(label, 20, 3 * textBounds.height(), textPaint);
    }

    @Override
    public int getColor2() {
        return function.getColor2();
    }

    public RealFunction getFunction() {
        return function;
    }

    public Void voidValue() {
        return null;
    }
}
