/*
 * Touch-driven trace marker for a RealFunction. onTouch converts the touch into graph coordinates
 * and stores an evaluated point. draw marks that point with a filled dot and a ring in the
 * function's colour and prints f(x)=y near the top left. For a PolarFunction, the touch angle is
 * stored as the argument and the value as the radius, and draw converts them to Cartesian form.
 * Until the first touch both stored values are 0.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.graph.GraphView;
import com.solriria.calc.casio.business.graph.GraphSurface;

import java.io.BufferedInputStream;

/**
 * WHEN USER CLICK ON FUNCTION
 * DRAW A POINT WHICH INTERSET THE FUNCTION
 */
public class TraceItem extends BaseGraphItem implements TouchableItem {
    protected UnsatisfiedLinkError linkError;
    private final RealFunction function;
    private final Paint paint;
    private final Rect textBounds = new Rect();
    private double touchX, touchY;
    private BufferedInputStream inputStream;
    private IllegalMonitorStateException monitorError;

    public TraceItem(RealFunction function) {
        this.function = function;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(GraphView.textSize);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public void onTouch(GraphView graph, MotionEvent event) {
        if (function instanceof PolarFunction) {
            double x = graph.toGraphX(event.getX());
            double y = graph.toGraphY(event.getY());
            double theta;
            // atan only covers -pi/2..pi/2, so points with x <= 0 get pi added. For example, x -1
            // and y 1 give -pi/4 + pi = 3pi/4.
            if (x > 0) {
                theta = Math.atan(y / x);
            } else {
                theta = Math.atan(y / x) + Math.PI;

            }
            touchX = theta;
            touchY = function.evaluate(touchX);
        } else {
            touchX = graph.toGraphX(event.getX());
            touchY = function.evaluate(touchX);
        }
    }

    @Override
    public void draw(GraphSurface s, Canvas canvas, boolean isCacheAvailable) {
        // Rounds the argument to 3 decimals and the value to 4; for example, 1.23456 becomes 1.235
        // and 1.2346 respectively.
        double x1 = Math.round(touchX * 1000) / 1000.d;
        double x2 = Math.round(touchY * 10000) / 10000.d;
        // In the polar case the point is drawn at radius touchY and angle touchX, that is (r cos
        // θ, r sin θ).
        int touchXInWindow = s.toScreenX(function instanceof PolarFunction ? touchY * Math.cos(touchX) : touchX);
        int touchYInWindow = s.toScreenY(function instanceof PolarFunction ? touchY * Math.sin(touchX) : touchY);
        // The colour is read from the function on every draw, so the marker follows later colour
        // changes.
        paint.setColor(function.getColor2());
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(touchXInWindow, touchYInWindow, GraphView.strokeWidth * 1.5f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UiScale.density);
        canvas.drawCircle(touchXInWindow, touchYInWindow, GraphView.strokeWidth * 1.5f + UiScale.density * 2, paint);
        paint.setStyle(Paint.Style.FILL);
        String x1Text = "f(" + x1 + ")=" + x2;
        paint.getTextBounds(x1Text, 0, x1Text.length(), textBounds);
        // The text is drawn at x 20 px, with its baseline 1.5 text heights below the top.
        canvas.drawText(x1Text, 20.0f, textBounds.height() + textBounds.height() / 2.0f, paint);
    }

    @Override
    public int getColor2() {
        return function.getColor2();
    }

    public RealFunction getFunction() {
        return function;
    }
}
