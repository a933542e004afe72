/*
 * Finds and marks the zeros of one curve, or the crossing points of two. A private copy holds
 * first minus (second) when a second curve is given, so its roots are the x values where the two
 * curves meet. Every draw clears the list, repeats the bisection search over the visible x range,
 * then draws a filled dot at each root in the first curve's color, a ring in the second curve's
 * color when there is one, and a coordinate label above the dot.
 */
package casio.graph.function;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soltavik.common.util.AppConfig;
import com.soltavik.common.util.UiScale;
import com.solriria.calc.casio.business.graph.GraphSurface;
import com.solriria.calc.casio.business.graph.GraphView;

import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class RootMarkers extends BaseGraphItem {
    private static final String TAG = "FunctionRoot";
    private final CartesianFunction copy;
    private final CartesianFunction first;
    private final CartesianFunction second;
    private final ArrayList<Double> roots = new ArrayList<>();
    private final DecimalFormat formatter = new DecimalFormat("###.###");
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint;
    private IllegalArgumentException lastError;
    private float labelOffset;

    public RootMarkers(CartesianFunction first, CartesianFunction second) {
        circlePaint.setTextSize(GraphView.textSize);
        circlePaint.setStyle(Paint.Style.FILL);
        labelPaint = new Paint(circlePaint);
        labelPaint.setShadowLayer(1f, 0, 0, Color.BLACK);
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        labelOffset = fontMetrics.descent - fontMetrics.ascent;
        labelPaint.setColor(Color.GRAY);

        this.copy = new CartesianFunction(first.getColor2());
        if (second != null) {
            // Parentheses keep the subtraction whole: first x^2 and second x+1 give x^2-(x+1), not
            // x^2-x+1.
            this.copy.setFunction(first.getExpression() + "-(" + second.getExpression() + ")");
        } else {
            this.copy.setFunction(first.getExpression());
        }
        this.first = first;
        this.second = second;
    }

    private String formatValue(double value) {
        return formatter.format(value);
    }

    @Override
    public Paint getPaint() {
        return circlePaint;
    }

    @Override
    public void draw(GraphSurface c, Canvas canvas, boolean fastMode) {
        long start = System.currentTimeMillis();
        // Dot radius follows the copy's line width, taken from GraphView.strokeWidth: a 4-pixel
        // stroke gives a 6-pixel radius.
        float radius = copy.getPaint().getStrokeWidth() * 1.5f;
        roots.clear();

        // A 1080-pixel view gives log2(1080) - 1 ≈ 9.08, truncated to 9, so forced splitting
        // yields 512 slices about two pixels wide.
        int minDepth = (int) (Math.log(c.getWidth()) / Math.log(2) - 1);
        // log2(10^7) + 2 ≈ 25.25, truncated to 25, so the finest slice is the visible range
        // divided by 2^25.
        int maxDepth = (int) (Math.log(10000000) / Math.log(2) + 2);
        copy.findRoots(roots, c.getMinX(), c.getMaxX(), 0, minDepth, maxDepth);
        long end = System.currentTimeMillis();
        if (AppConfig.DEBUG) AppConfig.log(TAG, (Object) ("draw: time = " + (end - start) + " ms"));

        for (Double root : roots) {
            double x = root;
            // y comes from the first curve, not from the difference, so the dot sits on the drawn
            // curve rather than at zero.
            double y = first.evaluate(x);
            circlePaint.setColor(first.getColor2());
            circlePaint.setStyle(Paint.Style.FILL);
            int drawPointX = c.toScreenX(x);
            int drawPointY = c.toScreenY(y);
            canvas.drawCircle(drawPointX, drawPointY, radius, circlePaint);
            if (second != null) {
                circlePaint.setColor(second.getColor2());
                circlePaint.setStyle(Paint.Style.STROKE);
                // The ring changes the shared circlePaint to stroke style; the next root sets FILL
                // again before drawing its dot.
                circlePaint.setStrokeWidth(2 * UiScale.density);
                canvas.drawCircle(drawPointX, drawPointY, radius + 3 * UiScale.density, circlePaint);
            }
            //draw point text
            String label = "(" + formatValue(x) + ";" + formatValue(y) + ")";
            // Centers the label horizontally on the dot and raises its baseline by one text height
            // (descent minus ascent) so it sits above the dot.
            canvas.drawText(label, drawPointX - labelPaint.measureText(label) / 2,
                    drawPointY - labelOffset, labelPaint);
        }
    }

    @Override
    public int getColor2() {
        return copy.getColor2();
    }

    public CartesianFunction getSecond() {
        return second;
    }

    public CartesianFunction getFirst() {
        return first;
    }

    public IndexOutOfBoundsException boundsError() {
        return null;
    }

    private IntBuffer buffer() {
        return null;
    }

    private InvalidMarkException lastMarkError() {
        return null;
    }

    public String label() {
        return null;
    }
}
