/*
 * Draws a cartesian grid: vertical lines at multiples of an x step and horizontal lines at
 * multiples of a y step, each with optional value labels, then the origin lines on top.
 * computeStep gets the view width for x and the height for y, so the two spacings are chosen
 * separately. GridBase.draw first applies the theme colors. With neither axes nor origin enabled,
 * nothing more is drawn, even when labels are on.
 */
package casio.graph.function.grid;

import android.graphics.Canvas;

import com.solriria.calc.casio.business.graph.GraphSurface;

import java.io.BufferedOutputStream;
import java.nio.LongBuffer;

import org.matheclipse.core.expression.F;

/**
 * This {@code GraphItem} implementation knows how to draw the cartesian coordinate
 * grid and axes.
 */
public class CartesianGrid extends GridBase {

    protected            NumberFormatException placeholderError;
    private              StringBuilder         labelBuilder;

    public CartesianGrid(boolean showAxes, boolean showOrigin, boolean showLabels) {
        super(showAxes, showOrigin, showLabels);
    }

    @Override
    public void draw(GraphSurface view, Canvas canvas, boolean fastRender) {
        super.draw(view, canvas, fastRender);

        if (!showAxes && !showOrigin) return;

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        final double startX = view.getMinX();
        final double endX = view.getMaxX();
        final double startY = view.getMinY();
        final double endY = view.getMaxY();

        //draw x axis
        double step = computeStep(endX, startX, view.getWidth());
        // For example, startX = -3.7 with step 1 starts at -3.
        double x = Math.ceil(startX / step) * step; //start from the first multiple of step

        while (x <= endX) {
            int screenX = view.toScreenX(x);
            if (showAxes) {
                canvas.drawLine(screenX, 0, screenX, viewHeight, gridPaint);
            }
            if (showLabels) {
                String label = formatValue(x, step);

                float labelX = screenX;
                // The label row follows y = 0 but is clamped inside the view, e.g. height 800,
                // labelHeight 40 and y = 0 at pixel 900 give 760, so the text baseline sits at
                // 800.
                float labelY = Math.max(0, Math.min(view.toScreenY(0), viewHeight - labelHeight));

                canvas.drawText(label, labelX, labelY + labelHeight, labelPaint);
            }
            x += step;
        }

        //draw y axis
        step = computeStep(endY, startY, view.getHeight());
        double y = Math.ceil(startY / step) * step; //start from the first multiple of step

        while (y <= endY) {
            // No horizontal line or label is drawn at y = 0; drawOrigin covers that row when
            // showOrigin is set.
            if (!F.isZero(y)) {
                int screenY = view.toScreenY(y);

                if (showAxes) {
                    canvas.drawLine(0, screenY, viewWidth, screenY, gridPaint);
                }
                if (showLabels) {
                    int labelX = view.toScreenX(0);

                    String label = formatValue(y, step);
                    float strWidth = labelPaint.measureText(label);
                    float labelY = screenY;

                    // Labels sit one space right of x = 0, clamped between one space from the left
                    // edge and the point where the text still fits; with the origin left of the
                    // view they hug the left edge.
                    float textX = Math.max(spaceWidth,
                                           Math.min(labelX + spaceWidth, viewWidth - strWidth));
                    canvas.drawText(label, textX, labelY, labelPaint);
                }
            }
            y += step;
        }


        // Drawn last so the origin lines lie over the grid lines.
        drawOrigin(view, canvas);
    }

    protected LongBuffer createLongBuffer() {
        return null;
    }

    public StringBuffer createStringBuffer() {
        return null;
    }

    protected BufferedOutputStream createStream() {
        return null;
    }
}
